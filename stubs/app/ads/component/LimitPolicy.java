// Stand-in for the Google Mobile Ads SDK's check for work that must not block (no registry serves
// it): it is limited on the main thread.
package app.ads.component;

import android.os.Looper;

public final class LimitPolicy {
    private LimitPolicy() {
    }

    public static boolean isLimited() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
