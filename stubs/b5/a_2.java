// Stand-in for the Play Billing library's internal helper for store answers and logging (no
// registry serves it).
package b5;

import android.os.Bundle;
import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    /**
     * The response code in a store answer; 6 (error) when the answer or its code is missing.
     */
    public static int a(Bundle answer, String tag) {
        if (answer == null) {
            f(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = answer.get("RESPONSE_CODE");
        if (code instanceof Integer) {
            return (Integer) code;
        }
        if (code instanceof Long) {
            return ((Long) code).intValue();
        }
        f(tag, "Unexpected type for bundle response code: " + code);
        return 6;
    }

    /**
     * The debug message in a store answer, or "" when there is none.
     */
    public static String d(Bundle answer, String tag) {
        if (answer == null) {
            f(tag, "Unexpected null bundle received!");
            return "";
        }
        String message = answer.getString("DEBUG_MESSAGE");
        return message == null ? "" : message;
    }

    public static void e(String tag, String message) {
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, message);
        }
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
