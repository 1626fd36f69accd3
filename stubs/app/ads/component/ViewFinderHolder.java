// Stand-in for the Google Mobile Ads SDK's ViewFinder singleton (no registry serves it).
package app.ads.component;

public final class ViewFinderHolder
{
    public static final ViewFinder INSTANCE = new ViewFinder();
}
