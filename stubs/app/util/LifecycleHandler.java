// Stand-in for the Google Play services measurement SDK's activity lifecycle handler (no registry
// serves it): it keeps the last lifecycle event of each activity.
package app.util;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class LifecycleHandler {
    public final Executor executor;
    public final Map<String, String> lastEvents = new HashMap<>();

    public LifecycleHandler(Executor executor) {
        this.executor = executor;
    }

    public synchronized void record(Activity activity, String event) {
        lastEvents.put(activity.getClass().getName(), event);
    }

    /**
     * The state to save for the activity: its last event.
     */
    public synchronized Bundle savedState(Activity activity) {
        Bundle state = new Bundle();
        state.putString("last_event", lastEvents.get(activity.getClass().getName()));
        return state;
    }
}
