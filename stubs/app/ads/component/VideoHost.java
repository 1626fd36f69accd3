// Stand-in for a Google Mobile Ads SDK video host (no registry serves it).
package app.ads.component;

public interface VideoHost {
}
