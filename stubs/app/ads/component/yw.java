// Stand-in for the Google Mobile Ads SDK's internal mediation adapter creator (no registry serves it).
package app.ads.component;

/**
 * The app bundles no mediation adapters, so there is nothing to create.
 */
public final class yw {
}
