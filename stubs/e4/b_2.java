// Stand-in for the Google Mobile Ads SDK's RewardedAdLoadCallback (no registry serves it).
package e4;

import q3.k_2;

public abstract class b_2 {
    // onAdFailedToLoad
    public void a(k_2 loadAdError) {
    }

    // onAdLoaded, with the loaded RewardedAd
    public void b(Object ad) {
    }
}
