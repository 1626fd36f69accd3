// Stand-in for a Google Play services connection task (no registry serves it).
package connection;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionTask {
    public interface Listener {
        void onResult(ConnectionResult result);
    }

    public final Listener listener;

    public ConnectionTask(Listener listener) {
        this.listener = listener;
    }
}
