// Stand-in for a Google Mobile Ads SDK load callback around a listener holder (no registry serves
// it).
package app.ads.component;

public final class NestedLoadCallback {
    public final LoadCallbackHolder adapter;

    public NestedLoadCallback(LoadCallbackHolder adapter) {
        this.adapter = adapter;
    }
}
