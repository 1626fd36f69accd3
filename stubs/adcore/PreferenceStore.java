// Stand-in for the Google Mobile Ads SDK's settings store (no registry serves it): an in-memory
// store that is loaded once reload has run.
package adcore;

import java.util.concurrent.CountDownLatch;

public final class PreferenceStore {
    public final Object lock = new Object();
    public boolean featureEnabled;
    public String featureValue = "";
    private final CountDownLatch loaded = new CountDownLatch(1);

    public void reload() {
        loaded.countDown();
    }

    /**
     * Waits until the store has been loaded.
     */
    public void awaitLoaded() {
        try {
            loaded.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void setFeatureEnabled(boolean enabled) {
        synchronized (lock) {
            featureEnabled = enabled;
        }
    }

    public void setFeatureValue(String value) {
        synchronized (lock) {
            featureValue = value;
        }
    }
}
