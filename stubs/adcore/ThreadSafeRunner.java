// Stand-in for a Google Mobile Ads SDK task runner (no registry serves it): runs its task under its
// own lock.
package adcore;

public final class ThreadSafeRunner {
    public final Runnable task;

    public ThreadSafeRunner(Runnable task) {
        this.task = task;
    }

    public synchronized void runTask() {
        task.run();
    }
}
