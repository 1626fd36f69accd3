/*
 * Forwards each Android activity lifecycle callback to the executor held by a LifecycleHandler as
 * a small task object, so callbacks return without running that work themselves. Resume and stop
 * become LifecycleStateTask with codes 0 and 1. Start, pause and destroy become LifecycleEventTask
 * with codes 0, 1 and 2. Create and save-state both use LifecycleTask. Save-state is the one
 * callback that waits on the executor's result.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class LifecycleObserver implements Application.ActivityLifecycleCallbacks {
    public final LifecycleHandler handler;

    public LifecycleObserver(LifecycleHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.handler.executor.execute(new LifecycleStateTask(this, activity, 0));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        this.handler.executor.execute(new LifecycleEventTask(this, activity, 1));
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.handler.executor.execute(new LifecycleEventTask(this, activity, 0));
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        this.handler.executor.execute(new LifecycleEventTask(this, activity, 2));
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        this.handler.executor.execute(new LifecycleStateTask(this, activity, 1));
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // The incoming bundle is passed to the task here, while save-state below passes a
        // BundleWaiter instead.
        this.handler.executor.execute(new LifecycleTask(this, bundle, activity));
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        BundleWaiter bundleWaiter = new BundleWaiter();
        this.handler.executor.execute(new LifecycleTask(this, activity, bundleWaiter));
        // waits up to 50 ms for the state collected on the executor
        Bundle bundle2 = bundleWaiter.getBundle(50L);
        // When getBundle yields null, the outgoing bundle is left as the system supplied it.
        if (bundle2 != null) {
            bundle.putAll(bundle2);
        }
    }
}
