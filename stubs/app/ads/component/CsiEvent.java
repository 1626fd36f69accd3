// Stand-in for the Google Mobile Ads SDK's CSI event (no registry serves it).
package app.ads.component;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CsiEvent {
    public final Object lock = new Object();
    public final Map<String, String> values = new LinkedHashMap<>();
    public final CsiParams params;

    public CsiEvent(CsiParams params) {
        this.params = params;
    }

    public CsiParams getParams() {
        return params;
    }

    public void addValue(String key, String value) {
        synchronized (lock) {
            values.put(key, value);
        }
    }
}
