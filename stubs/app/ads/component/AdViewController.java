// Stand-in for a Google Mobile Ads SDK ad view controller (no registry serves it): a refresh
// reloads the ad.
package app.ads.component;

public final class AdViewController {
    public final Runnable reload;

    public AdViewController(Runnable reload) {
        this.reload = reload;
    }

    public void refresh() {
        reload.run();
    }
}
