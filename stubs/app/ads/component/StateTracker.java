// Stand-in for a Google Mobile Ads SDK state tracker (no registry serves it).
package app.ads.component;

public final class StateTracker {
    public boolean stopped;
    public boolean running;

    public void stop() {
        running = false;
    }

    /** Runs again unless stopped for good. */
    public void resume() {
        if (!stopped) {
            running = true;
        }
    }
}
