// Stand-in for the Google Mobile Ads SDK's internal settings (no registry serves it). With no ad
// server to send flag values, every flag reads its default.
package app.ads.component;

public final class AdSettings {
    public static final AdSettings instance = new AdSettings();

    public final FlagStore flagStore = new FlagStore();

    public static final class FlagStore {
        public Object read(Object flag) {
            return ((AdFlags) flag).defaultValue;
        }
    }
}
