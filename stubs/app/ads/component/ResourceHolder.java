// Stand-in for a Google Mobile Ads SDK holder of an overlay resource (no registry serves it).
package app.ads.component;

public final class ResourceHolder {
    public Releasable current;
    public Object handle;
}
