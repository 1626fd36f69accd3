// Stand-in for the Google Mobile Ads SDK's RewardedAd (no registry serves it).
package e4;

import android.app.Activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

import q3.j_2;

/**
 * Loads go through the SDK code inlined in AdManager and always fail here, so no instance exists.
 */
public abstract class a_2 {
    // setFullScreenContentCallback
    public abstract void a(j_2 fullScreenContentCallback);

    // show
    public abstract void b(Activity activity, OnUserEarnedRewardListener rewardListener);
}
