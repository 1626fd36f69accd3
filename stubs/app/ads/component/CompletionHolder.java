// Stand-in for a Google Mobile Ads SDK holder of a remote initialization callback (no registry
// serves it).
package app.ads.component;

import android.os.RemoteException;

import java.util.List;

public final class CompletionHolder {
    public interface Callback {
        void onComplete(List statuses) throws RemoteException;
    }

    public Callback callback;
}
