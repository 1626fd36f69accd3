// Stand-in for a Google Mobile Ads SDK marker type (no registry serves it).
package app.ads.component;

public final class VariantTag {
}
