// Stand-in for the Google Mobile Ads SDK's AdView (no registry serves it).
package q3;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads.component.n40;

/**
 * A banner view with no ad network behind it: every load ends in the listener's load failure.
 * c() pauses and d() resumes; a paused view holds a failure notice back until it is resumed, and a
 * destroyed view drops it, forgets its listener and leaves its parent.
 */
public class h_2 extends FrameLayout {
    private String adUnitId;
    private f_2 adSize;
    private b_2 adListener;
    private k_2 heldError;
    private boolean paused;
    private boolean destroyed;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(b_2 adListener) {
        this.adListener = adListener;
    }

    // loadAd: the failure is posted, so a listener set right after this call still receives it.
    public void b(e_2 adRequest) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        final k_2 error = new k_2(k_2.NO_FILL, "No ad network: no " + adSize.width + "x" + adSize.height
                + " banner for ad unit " + adUnitId);
        // Every load here ends in a no-fill failure, unlike the SDK's AdView, which requests an ad
        // over the network.
        n40.b.post(() -> deliver(error));
    }

    // destroy
    public void a() {
        destroyed = true;
        adListener = null;
        heldError = null;
        removeAllViews();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    // pause
    public void c() {
        paused = true;
    }

    // resume
    public void d() {
        paused = false;
        if (heldError != null) {
            deliver(heldError);
        }
    }

    private void deliver(k_2 error) {
        if (destroyed) {
            return;
        }
        if (paused) {
            heldError = error;
            return;
        }
        heldError = null;
        if (adListener != null) {
            adListener.c(error);
        }
    }
}
