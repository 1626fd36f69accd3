// Stand-in for a Google Mobile Ads SDK tracked ad (no registry serves it).
package app.ads.component;

public final class TrackedAd {
}
