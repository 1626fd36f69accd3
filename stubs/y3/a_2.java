// Stand-in for the Google Mobile Ads SDK's InterstitialAd (no registry serves it).
package y3;

import android.app.Activity;
import android.content.Context;

import app.ads.component.n40;

import q3.e_2;
import q3.j_2;
import q3.k_2;

/**
 * There is no ad network, so a load never yields an interstitial: it ends in the callback's load
 * failure, posted to the main thread as a network answer would be.
 */
public abstract class a_2 {
    // load
    public static void a(Context context, final String adUnitId, e_2 adRequest, final b_2 loadCallback) {
        // Always fails here; the SDK would request a real ad.
        n40.b.post(() -> loadCallback.a(new k_2(k_2.NO_FILL, "No ad network: no interstitial for ad unit " + adUnitId)));
    }

    // setFullScreenContentCallback
    public abstract void b(j_2 fullScreenContentCallback);

    // show
    public abstract void d(Activity activity);
}
