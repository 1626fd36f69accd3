// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback (no registry serves it).
package y3;

import q3.k_2;

public abstract class b_2 {
    // onAdFailedToLoad
    public void a(k_2 loadAdError) {
    }

    // onAdLoaded, with the loaded InterstitialAd
    public void b(Object interstitialAd) {
    }
}
