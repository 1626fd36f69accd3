// Stand-in for the Google Mobile Ads SDK's internal rewarded load callback binder (no registry serves it).
package app.ads.component;

import java.util.function.Consumer;

import q3.k_2;

/**
 * Carries a rewarded or rewarded interstitial load's outcome back to the app's load callback. Only
 * failures exist here, so the loader (used to build a loaded ad) is not needed.
 */
public final class m20 {
    private final Consumer<k_2> failure;

    public m20(e4.b_2 loadCallback, l20 loader) {
        failure = loadCallback::a;
    }

    public m20(f4.b_2 loadCallback, r20 loader) {
        failure = loadCallback::a;
    }

    public void onAdFailedToLoad(k_2 error) {
        failure.accept(error);
    }
}
