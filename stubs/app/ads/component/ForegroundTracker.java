// Stand-in for the Google Mobile Ads SDK's foreground tracker (no registry serves it).
package app.ads.component;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ForegroundTracker {
    public final Object lock = new Object();
    public boolean inForeground;
    /** A move to the background has been seen and not yet applied. */
    public boolean pendingBackground;
    public final List<ForegroundListener> listeners = new CopyOnWriteArrayList<>();
}
