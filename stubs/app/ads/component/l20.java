// Stand-in for the Google Mobile Ads SDK's internal rewarded ad loader (no registry serves it).
package app.ads.component;

import android.content.Context;

public final class l20 {
    public final c20 a;
    public final Context b;

    public l20(Context context, String adUnitId) {
        a = new c20(adUnitId);
        b = context;
    }
}
