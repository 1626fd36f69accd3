// Stand-in for the Google Mobile Ads SDK's ResponseFilter (no registry serves it).
package app.ads.component;

public final class ResponseFilter
{
}
