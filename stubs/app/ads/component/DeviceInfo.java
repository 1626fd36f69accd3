// Stand-in for the Google Mobile Ads SDK's device info (no registry serves it).
package app.ads.component;

import android.os.Build;

public final class DeviceInfo {
    public static final int sdkVersion = Build.VERSION.SDK_INT;

    private DeviceInfo() {
    }
}
