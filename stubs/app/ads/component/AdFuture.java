// Stand-in for the Google Mobile Ads SDK's internal listenable future (no registry serves it).
package app.ads.component;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class AdFuture<V> extends FutureTask<V> {
    public AdFuture(Callable<V> callable) {
        super(callable);
    }
}
