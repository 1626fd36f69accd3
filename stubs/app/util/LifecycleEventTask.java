// Stand-in for a Google Play services measurement SDK lifecycle task (no registry serves it):
// records that the activity was started (0), paused (1) or destroyed (2).
package app.util;

import android.app.Activity;

public final class LifecycleEventTask implements Runnable {
    public final LifecycleObserver observer;
    public final Activity activity;
    public final int event;

    public LifecycleEventTask(LifecycleObserver observer, Activity activity, int event) {
        this.observer = observer;
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        observer.handler.record(activity, event == 0 ? "started" : event == 1 ? "paused" : "destroyed");
    }
}
