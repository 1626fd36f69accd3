// Stand-in for the Google Mobile Ads SDK's internal FormatFactory type (no registry serves it).
package app.ads.component;

public final class FormatFactory
{
}
