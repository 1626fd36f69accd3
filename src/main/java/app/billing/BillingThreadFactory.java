/*
 * Creates each thread through the default executor thread factory, then renames it
 * PlayBillingLibrary-N, with N counting up from 1 for each factory instance; the constructor
 * argument is not kept.
 */
package app.billing;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BillingThreadFactory implements ThreadFactory {

    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final AtomicInteger counter = new AtomicInteger(1);

    public BillingThreadFactory(@SuppressWarnings("unused") com.android.billingclient.api.b_2 unused) {
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        final Thread newThread = defaultFactory.newThread(runnable);
        // getAndIncrement gives each concurrent caller a distinct number: the first thread gets 1,
        // the second 2.
        int tid = counter.getAndIncrement();
        newThread.setName(new StringBuilder(30).append("PlayBillingLibrary-").append(tid).toString());
        return newThread;
    }
}
