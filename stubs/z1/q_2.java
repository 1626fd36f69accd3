// Stand-in for the Google Mobile Ads SDK's runnable that tells an initialisation listener (no registry serves it).
package z1;

import app.ads.component.qn;

import results.ResultCallback;

public final class q_2 implements Runnable {
    private final qn settingManager;
    private final ResultCallback listener;

    public q_2(qn settingManager, ResultCallback listener) {
        this.settingManager = settingManager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onResult(settingManager.c());
    }
}
