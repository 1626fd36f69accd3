// Stand-in for a Google Mobile Ads SDK result dispatcher (no registry serves it).
package app.ads.component;

public interface ResultDispatcher {
    void dispatchResult(ResultEvent event);
}
