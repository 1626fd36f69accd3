// Stand-in for the Google Mobile Ads SDK's internal runtime singleton (no registry serves it).
package app.ads.component;

import android.content.Context;

/**
 * Without an ad network there is no ad runtime to start, so setting it up does nothing.
 */
public final class gd0 {
    public static gd0 q;

    public gd0(int type) {
    }

    public void z(Context context, String appId) {
    }
}
