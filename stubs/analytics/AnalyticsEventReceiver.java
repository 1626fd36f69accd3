// Stand-in for Firebase Crashlytics' analytics event receiver (no registry serves it).
package analytics;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void logEvent(String name, Bundle params);
}
