// Stand-in for the Google Mobile Ads SDK's initialisation callback binder (no registry serves it).
package app.ads.component;

import java.util.ArrayList;
import java.util.List;

import results.ResultCallback;

public final class pn {
    private final qn settingManager;

    public pn(qn settingManager) {
        this.settingManager = settingManager;
    }

    /**
     * Called on the main thread once the settings service has initialised: the manager is marked
     * initialised and every queued listener is told once, with the status.
     */
    public void onInitialized() {
        List<ResultCallback> listeners;
        synchronized (settingManager.b) {
            settingManager.d = false;
            settingManager.e = true;
            settingManager.g = new rx0(settingManager);
            listeners = new ArrayList<>(settingManager.a);
            settingManager.a.clear();
        }
        for (ResultCallback listener : listeners) {
            listener.onResult(settingManager.g);
        }
    }
}
