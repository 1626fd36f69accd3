// Stand-in for the Google Mobile Ads SDK's client utilities (no registry serves it).
package app.ads.component;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public final class ClientUtil {
    /**
     * The id under which this device is listed as a test device: the MD5 of its Android id.
     */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = "emulator";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(androidId.getBytes());
            StringBuilder id = new StringBuilder();
            for (byte b : digest) {
                id.append(String.format(Locale.US, "%02X", b));
            }
            return id.toString();
        } catch (NoSuchAlgorithmException e) {
            return androidId.toUpperCase(Locale.US);
        }
    }
}
