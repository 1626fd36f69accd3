// Stand-in for a Google Mobile Ads SDK releasable resource (no registry serves it).
package app.ads.component;

public interface Releasable {
}
