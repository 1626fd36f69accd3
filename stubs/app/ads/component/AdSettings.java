// Stand-in for the Google Mobile Ads SDK's AdSettings (no registry serves it). With no ad server to
// send flag values, every flag reads its default.
package app.ads.component;

public final class AdSettings
{
    public static final AdSettings instance = new AdSettings(null);

    public final Object source;
    public final FlagStore flagStore = new FlagStore();

    private AdSettings(Object source)
    {
        this.source = source;
    }

    /** The ad settings that the given settings source holds. */
    public static AdSettings from(Object source)
    {
        return new AdSettings(source);
    }

    public static final class FlagStore
    {
        public Object read(Object flag)
        {
            return ((AdFlags) flag).defaultValue;
        }
    }
}
