// Stand-in for Firebase Cloud Messaging's RemoteMessage, under the name the app calls (no registry serves it).
package s9;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * A received message, read from the extras it was delivered with: the Bundle "notification"
 * ("title", "body") is its notification part, absent for a data-only message; the Bundle "data"
 * holds its data map.
 */
public class v_2 {
    public final Notification notification;
    public final Map<String, String> data = new HashMap<>();

    public v_2(Bundle extras) {
        // This reads a nested "notification" Bundle, unlike Firebase's RemoteMessage, which reads
        // flat prefixed keys.
        Bundle part = extras == null ? null : extras.getBundle("notification");
        notification = part == null ? null : new Notification(part.getString("title"), part.getString("body"));
        Bundle values = extras == null ? null : extras.getBundle("data");
        if (values != null) {
            for (String key : values.keySet()) {
                data.put(key, values.getString(key));
            }
        }
    }

    /** The notification part, or null for a data-only message. */
    public Notification g() {
        return notification;
    }

    /** The data map, empty when the message carries none. */
    public Map<String, String> d() {
        return data;
    }

    /** Title a and body b of the notification part. */
    public static class Notification {
        public final String a;
        public final String b;

        public Notification(String title, String body) {
            this.a = title;
            this.b = body;
        }
    }
}
