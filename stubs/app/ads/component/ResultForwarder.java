// Stand-in for a Google Mobile Ads SDK result forwarder (no registry serves it).
package app.ads.component;

public interface ResultForwarder {
    void forward(ResultEvent event);
}
