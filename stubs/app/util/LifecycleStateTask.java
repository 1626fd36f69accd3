// Stand-in for a Google Play services measurement SDK lifecycle task (no registry serves it):
// records that the activity was resumed (0) or stopped (1).
package app.util;

import android.app.Activity;

public final class LifecycleStateTask implements Runnable {
    public final LifecycleObserver observer;
    public final Activity activity;
    public final int state;

    public LifecycleStateTask(LifecycleObserver observer, Activity activity, int state) {
        this.observer = observer;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void run() {
        observer.handler.record(activity, state == 0 ? "resumed" : "stopped");
    }
}
