// Stand-in for the Google Mobile Ads SDK's internal executors (no registry serves it).
package app.ads.component;

import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final AdExecutor preferredExecutor = new AdExecutor(Executors.newCachedThreadPool());
    public static final AdExecutor fallbackExecutor = new AdExecutor(Executors.newSingleThreadExecutor());
    public static final AdExecutor defaultExecutor = new AdExecutor(Executors.newFixedThreadPool(2));

    private AdExecutors() {
    }
}
