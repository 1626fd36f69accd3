// Stand-in for a Google Mobile Ads SDK remote result listener (no registry serves it).
package app.ads.component;

import android.os.RemoteException;

import java.util.ArrayList;

public interface RemoteResultListener {
    void onResults(ArrayList items) throws RemoteException;

    void onError(String message) throws RemoteException;
}
