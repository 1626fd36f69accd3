// Stand-in for a Google Mobile Ads SDK remote error callback (no registry serves it).
package app.ads.component;

import android.os.RemoteException;

public interface ErrorCallback {
    void onError(int code) throws RemoteException;
}
