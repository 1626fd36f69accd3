// Stand-in for the Google Mobile Ads SDK's main-thread handler holder (no registry serves it).
package app.ads.component;

import android.os.Handler;
import android.os.Looper;

public final class n40 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
