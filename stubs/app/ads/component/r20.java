// Stand-in for the Google Mobile Ads SDK's internal rewarded interstitial ad loader (no registry serves it).
package app.ads.component;

import android.content.Context;

public final class r20 {
    public final c20 a;
    public final Context b;

    public r20(Context context, String adUnitId) {
        a = new c20(adUnitId);
        b = context;
    }
}
