// Stand-in for the Google Mobile Ads SDK's internal ad request data (no registry serves it).
package app.ads.component;

/**
 * The app sets nothing on its ad requests (no keywords, extras or targeting), so there is nothing
 * to hold.
 */
public final class nn {
}
