// Stand-in for the Google Mobile Ads SDK's ResponseParser singleton (no registry serves it).
package app.ads.component;

public final class ResponseParsers
{
    public static final ResponseParser DEFAULT = new ResponseParser();
}
