// Stand-in for a Google Mobile Ads SDK overlay (no registry serves it).
package app.ads.component;

public final class AdOverlay {
    public Object currentHandle;
    public Object currentData;
    public boolean visible;

    /**
     * Back to its first state; hidden when asked.
     */
    public void reset(boolean hide) {
        if (hide) {
            visible = false;
        }
    }
}
