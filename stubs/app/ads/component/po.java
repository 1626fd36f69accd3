// Stand-in for the Google Mobile Ads SDK's internal flag (no registry serves it).
package app.ads.component;

public final class po<T> {
    public final String name;
    public final T defaultValue;

    public po(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
