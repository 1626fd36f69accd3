// Stand-in for the Google Mobile Ads SDK's remote rewarded ad service (no registry serves it).
package app.ads.component;

import android.os.Bundle;
import android.os.RemoteException;

import q3.k_2;

/**
 * There is no ad network behind this service: every request ends in the callback's load failure,
 * posted to the main thread as a network answer would be.
 */
public final class c20 {
    private final String adUnitId;

    public c20(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // load a rewarded ad
    public void Q2(Bundle request, m20 callback) throws RemoteException {
        fail("rewarded ad", request, callback);
    }

    // load a rewarded interstitial ad
    public void p1(Bundle request, m20 callback) throws RemoteException {
        fail("rewarded interstitial ad", request, callback);
    }

    private void fail(String format, Bundle request, final m20 callback) {
        final k_2 error = new k_2(k_2.NO_FILL, "No ad network: no " + format + " for ad unit " + adUnitId
                + " requested by " + request.getString("package"));
        n40.b.post(() -> callback.onAdFailedToLoad(error));
    }
}
