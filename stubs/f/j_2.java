// Stand-in for the Google Mobile Ads SDK's internal client logger (no registry serves it).
package f;

import android.util.Log;

public final class j_2 {
    private static final String TAG = "Ads";

    public static void B(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void D(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void x(String message) {
        Log.i(TAG, message);
    }
}
