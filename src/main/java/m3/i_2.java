package m3;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * The reward listener AdManager passes when it shows a rewarded ad; the app grants nothing for it.
 */
public final class i_2 implements OnUserEarnedRewardListener {
    public static final i_2 t = new i_2();

    @Override
    public void onUserEarnedReward(int amount, String type) {
    }
}
