// Stand-in for a Google Mobile Ads SDK holder of a remote load listener (no registry serves it).
package app.ads.component;

import android.os.RemoteException;

public final class LoadCallbackHolder {
    public interface Listener {
        void onAdFailedToLoad(int code) throws RemoteException;
    }

    public Listener listener;
}
