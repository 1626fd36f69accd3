// Stand-in for the Google Mobile Ads SDK's service locator as TaskRunner uses it (no registry
// serves it).
package adruntime;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import adcore.PreferenceStore;
import app.ads.component.CsiReporter;
import app.ads.component.DeviceInfo;
import app.ads.component.TrackedAd;
import handles.ObjectHandle;

public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final AppState appState = new AppState();
    public final Clock clock = new Clock();
    public final AdRegistry adRegistry = new AdRegistry();
    public final CallbackRegistry callbackRegistry = new CallbackRegistry();
    public final Validator validator = new Validator();

    public static final class AppState {
        private final CsiReporter csiReporter = new CsiReporter(String.valueOf(DeviceInfo.sdkVersion));
        private final PreferenceStore preferences = new PreferenceStore();

        public CsiReporter getCsiReporter() {
            return csiReporter;
        }

        public Object getPreferences() {
            return preferences;
        }
    }

    public static final class Clock {
        public long now() {
            return SystemClock.elapsedRealtime();
        }
    }

    public static final class AdRegistry {
        public final Set<TrackedAd> entries = Collections.synchronizedSet(new HashSet<TrackedAd>());
    }

    public static final class CallbackRegistry {
        public final List<ObjectHandle> handles = new ArrayList<>();

        public synchronized void register(ObjectHandle handle) {
            handles.add(handle);
        }
    }

    public static final class Validator {
        /**
         * Whether the stored settings (JSON) hold an entry for the key.
         */
        public boolean isValid(Object source, String value, String key) {
            if (value == null || key == null) {
                return false;
            }
            try {
                return new JSONObject(value).has(key);
            } catch (JSONException e) {
                return false;
            }
        }
    }
}
