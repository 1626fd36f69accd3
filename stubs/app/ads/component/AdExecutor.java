// Stand-in for the Google Mobile Ads SDK's internal listening executor (no registry serves it).
package app.ads.component;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class AdExecutor {
    public final Executor executor;

    public AdExecutor(Executor executor) {
        this.executor = executor;
    }

    /**
     * Runs the callable on the executor; the future gives its result.
     */
    public <O> AdFuture<O> submit(Callable<O> callable) {
        AdFuture<O> future = new AdFuture<>(callable);
        executor.execute(future);
        return future;
    }
}
