// Stand-in for the Google Mobile Ads SDK's FormatFactory singleton (no registry serves it).
package app.ads.component;

public final class FormatFactoryHolder
{
    public static final FormatFactory INSTANCE = new FormatFactory();
}
