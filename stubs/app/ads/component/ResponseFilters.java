// Stand-in for the Google Mobile Ads SDK's ResponseFilter singleton (no registry serves it).
package app.ads.component;

public final class ResponseFilters
{
    public static final ResponseFilter DEFAULT = new ResponseFilter();
}
