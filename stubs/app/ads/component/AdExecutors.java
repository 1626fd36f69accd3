// Stand-in for the Google Mobile Ads SDK's shared executors (no registry serves it): worker runs tasks on one background thread,
// direct runs them on the calling thread; the other three are the pools AdUtils chooses from.
package app.ads.component;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdExecutors
{
    private static final ExecutorService WORKER_THREAD = Executors.newSingleThreadExecutor(task ->
    {
        Thread thread = new Thread(task, "ads-worker");
        thread.setDaemon(true);
        return thread;
    });
    public static final TaskExecutor worker = WORKER_THREAD::execute;
    public static final TaskExecutor direct = Runnable::run;
    public static final AdExecutor preferredExecutor = new AdExecutor(Executors.newCachedThreadPool());
    public static final AdExecutor fallbackExecutor = new AdExecutor(Executors.newSingleThreadExecutor());
    public static final AdExecutor defaultExecutor = new AdExecutor(Executors.newFixedThreadPool(2));

    private AdExecutors()
    {
    }
}
