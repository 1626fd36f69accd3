// Stand-in for the Google Mobile Ads SDK's OnUserEarnedRewardListener (no registry serves it).
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(int amount, String type);
}
