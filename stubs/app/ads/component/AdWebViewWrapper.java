// Stand-in for a Google Mobile Ads SDK ad web view wrapper (no registry serves it).
package app.ads.component;

import overlay.AdActivity;

public final class AdWebViewWrapper {
    public interface Host {
        void notifyClosed();

        AdActivity getOverlay();
    }

    /** Wrappers made so far. */
    public static int instanceCount;

    public final Host webView;

    public AdWebViewWrapper(Host webView) {
        this.webView = webView;
        instanceCount++;
    }
}
