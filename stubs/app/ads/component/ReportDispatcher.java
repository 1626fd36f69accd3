// Stand-in for a Google Mobile Ads SDK report dispatcher (no registry serves it). There is no ad
// server here: pending reports go to the log.
package app.ads.component;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class ReportDispatcher {
    public final List<String> pending = new ArrayList<>();

    public static void dispatchPending(ReportDispatcher dispatcher) {
        synchronized (dispatcher.pending) {
            for (String report : dispatcher.pending) {
                Log.d("Ads", "Report: " + report);
            }
            dispatcher.pending.clear();
        }
    }
}
