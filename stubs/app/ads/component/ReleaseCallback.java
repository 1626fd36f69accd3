// Stand-in for a Google Mobile Ads SDK release callback (no registry serves it).
package app.ads.component;

public interface ReleaseCallback {
}
