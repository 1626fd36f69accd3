package m3;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * The reward listener AdManager passes when it shows a rewarded interstitial ad; the app grants
 * nothing for it.
 */
public final class j_2 implements OnUserEarnedRewardListener {
    public static final j_2 t = new j_2();

    @Override
    public void onUserEarnedReward(int amount, String type) {
    }
}
