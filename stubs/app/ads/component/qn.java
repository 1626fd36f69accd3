// Stand-in for the Google Mobile Ads SDK's MobileAdsSettingManager (no registry serves it).
package app.ads.component;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.ArrayList;
import java.util.List;

import results.Result;
import results.ResultCallback;

/**
 * Initialisation state shared by every caller. The initialising code (inlined in ActivityMain)
 * reads and changes the flags under the lock {@code b}; listeners queued in {@code a} are told by
 * {@link pn} once the settings service {@code c} has initialised.
 */
public final class qn {
    private static final String VERSION = "stand-in-1";
    private static qn instance;

    public final List<ResultCallback> a = new ArrayList<>();
    public final Object b = new Object();
    public Service c;
    // initializing
    public boolean d;
    // initialized
    public boolean e;
    // request configuration: the app sets none
    public final Bundle f_3 = new Bundle();
    // initialisation status
    public Result g;

    public static synchronized qn a() {
        if (instance == null) {
            instance = new qn();
        }
        return instance;
    }

    // getInitializationStatus
    public Result c() {
        synchronized (b) {
            if (g == null) {
                throw new IllegalStateException("MobileAds.initialize() must be called prior to getting initialization status.");
            }
            return g;
        }
    }

    // Creates the settings service the first time.
    public void d(Context context) {
        if (c == null) {
            c = new Service();
        }
    }

    // SDK version
    public String b() {
        return VERSION;
    }

    /**
     * The settings service: initialising it tells the registered callback, on the main thread.
     */
    public static final class Service {
        private pn initCallback;

        public void X1(pn initCallback) {
            this.initCallback = initCallback;
        }

        // The app bundles no mediation adapters, so the creator is not needed.
        public void r1(yw adapterCreator) {
        }

        // initialize
        public void b() {
            final pn callback = initCallback;
            if (callback != null) {
                n40.b.post(callback::onInitialized);
            }
        }

        // Nothing is set up for an ad unit here, as no ad network is reached.
        public void c2(String adUnitId, IObjectWrapper wrapper) {
        }
    }
}
