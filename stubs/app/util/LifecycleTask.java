// Stand-in for a Google Play services measurement SDK lifecycle task (no registry serves it): on
// creation it records the activity; on saving state it hands the activity's state to the waiter.
package app.util;

import android.app.Activity;
import android.os.Bundle;

public final class LifecycleTask implements Runnable {
    public final LifecycleObserver observer;
    public final Activity activity;
    public final Bundle savedInstanceState;
    public final BundleWaiter waiter;

    public LifecycleTask(LifecycleObserver observer, Bundle savedInstanceState, Activity activity) {
        this.observer = observer;
        this.activity = activity;
        this.savedInstanceState = savedInstanceState;
        this.waiter = null;
    }

    public LifecycleTask(LifecycleObserver observer, Activity activity, BundleWaiter waiter) {
        this.observer = observer;
        this.activity = activity;
        this.savedInstanceState = null;
        this.waiter = waiter;
    }

    @Override
    public void run() {
        if (waiter != null) {
            waiter.put(observer.handler.savedState(activity));
        } else {
            observer.handler.record(activity, savedInstanceState == null ? "created" : "recreated");
        }
    }
}
