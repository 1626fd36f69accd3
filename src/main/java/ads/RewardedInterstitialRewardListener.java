package ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * The reward listener AdManager passes when it shows a rewarded interstitial ad; the app grants
 * nothing for it.
 */
public final class RewardedInterstitialRewardListener implements OnUserEarnedRewardListener {
    /**
     * Stateless, so a single shared instance is passed for every rewarded interstitial shown.
     */
    public static final RewardedInterstitialRewardListener INSTANCE = new RewardedInterstitialRewardListener();

    @Override
    public void onUserEarnedReward(int amount, String type) {
    }
}
