// Stand-in for the Google Mobile Ads SDK's internal flags (no registry serves it): each flag has a
// name and a default value.
package app.ads.component;

public final class AdFlags {
    public static final AdFlags preferredExecutorEnabled = new AdFlags("gads:preferred_executor:enabled", Boolean.FALSE);
    public static final AdFlags fallbackExecutorEnabled = new AdFlags("gads:fallback_executor:enabled", Boolean.FALSE);

    public final String name;
    public final Object defaultValue;

    public AdFlags(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object getValue() {
        return AdSettings.instance.flagStore.read(this);
    }
}
