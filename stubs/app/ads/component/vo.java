// Stand-in for the Google Mobile Ads SDK's internal flag registry (no registry serves it).
package app.ads.component;

import android.content.Context;

/**
 * Flags have no remote source here, so every flag reads as its default.
 */
public final class vo {
    // Whether the SDK's own initialisation runs (and tells the listeners) in this session.
    public static final po<Boolean> j3 = new po<>("gads:init:enabled", Boolean.TRUE);

    // Loads the flag values for the given context; there are none to load beyond the defaults.
    public static void a(Context context) {
    }

    public <T> T a(po<T> flag) {
        return flag.defaultValue;
    }
}
