// Stand-in for the Google Play services measurement SDK's bundle waiter (no registry serves it).
package app.util;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class BundleWaiter {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile Bundle bundle;

    public void put(Bundle bundle) {
        this.bundle = bundle;
        done.countDown();
    }

    /**
     * The bundle put within timeout ms, or null.
     */
    public Bundle getBundle(long timeout) {
        try {
            done.await(timeout, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return bundle;
    }
}
