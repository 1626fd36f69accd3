// Stand-in for a Google Mobile Ads SDK state listener (no registry serves it).
package app.ads.component;

public interface StateListener {
    void onStateChanged(int state);
}
