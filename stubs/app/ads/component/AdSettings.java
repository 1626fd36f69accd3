// Stand-in for the Google Mobile Ads SDK's AdSettings (no registry serves it).
package app.ads.component;

public final class AdSettings
{
    public final Object source;

    private AdSettings(Object source)
    {
        this.source = source;
    }

    /** The ad settings that the given settings source holds. */
    public static AdSettings from(Object source)
    {
        return new AdSettings(source);
    }
}
