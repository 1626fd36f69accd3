// Stand-in for the Google Mobile Ads SDK's service locator as AdUtils uses it (no registry serves
// it).
package v3;

import android.util.Log;

public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final CrashReporter crashReporter = new CrashReporter();

    public static final class CrashReporter {
        /**
         * There is no crash server here: the report goes to the log.
         */
        public void report(Throwable throwable, String message) {
            Log.w("Ads", message, throwable);
        }
    }
}
