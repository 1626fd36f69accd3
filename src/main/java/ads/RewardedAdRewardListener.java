package ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * The reward listener AdManager passes when it shows a rewarded ad; the app grants nothing for it.
 */
public final class RewardedAdRewardListener implements OnUserEarnedRewardListener {
    /**
     * The listener holds no state, so one shared instance serves every show.
     */
    public static final RewardedAdRewardListener INSTANCE = new RewardedAdRewardListener();

    @Override
    public void onUserEarnedReward(int amount, String type) {
    }
}
