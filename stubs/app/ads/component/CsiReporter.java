// Stand-in for the Google Mobile Ads SDK's CSI reporter (no registry serves it). There is no ad
// server here: a report is built and logged, not sent.
package app.ads.component;

import android.net.Uri;
import android.util.Log;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class CsiReporter {
    public final BlockingQueue<CsiEvent> queue = new LinkedBlockingQueue<>();
    public final LinkedHashMap<String, String> commonParams = new LinkedHashMap<>();
    public final Set<String> excludedEvents = new HashSet<>();
    public final String sdkVersion;

    public CsiReporter(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     * The common params followed by the event's; an event value wins over a common one.
     */
    public Map<String, String> mergeParams(Map<String, String> common, Map<String, String> values) {
        Map<String, String> merged = new LinkedHashMap<>(common);
        merged.putAll(values);
        return merged;
    }

    public void send(Map<String, String> params, CsiParams target) {
        Uri.Builder report = Uri.parse(target == null ? "" : target.endpoint).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            report.appendQueryParameter(param.getKey(), param.getValue());
        }
        Log.d("Ads", "CSI report: " + report.build());
    }
}
