// Stand-in for the Google Mobile Ads SDK's foreground listener (no registry serves it).
package app.ads.component;

public interface ForegroundListener {
    void onForegroundChanged(boolean inForeground);
}
