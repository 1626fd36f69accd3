/*
 * Handles a completed Firestore document read by copying eight string fields into
 * SharedPreferences: app, banner, banner_dialog, interstitial, rewarded, rewarded_interstitial,
 * native and openapp. The constructor receives the currently stored values. onComplete writes only
 * the fields that differ from them, then applies the batch once. A failed task writes nothing.
 */
package app.quran.ui;

import android.content.SharedPreferences;

import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Objects;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SettingsUpdateCallback implements OnCompleteListener {
    public final String appKey;
    public final SharedPreferences.Editor editor;
    public final String banner;
    public final String bannerDialog;
    public final String interstitial;
    public final String rewarded;
    public final String rewardedInterstitial;
    public final String nativeAd;
    public final String openApp;

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            // The cast expects the task to be a document read. getString returns null for a field
            // the document lacks.
            DocumentSnapshot snapshot = (DocumentSnapshot) task.getResult();
            String newApp = snapshot.getString("app");
            String newBanner = snapshot.getString("banner");
            String newBannerDialog = snapshot.getString("banner_dialog");
            String newInterstitial = snapshot.getString("interstitial");
            String newRewarded = snapshot.getString("rewarded");
            String newRewardedInterstitial = snapshot.getString("rewarded_interstitial");
            String newNative = snapshot.getString("native");
            String newOpenApp = snapshot.getString("openapp");
            // Objects.equals accepts null on either side. If a value is stored and the field is
            // missing, null is put for that key, which removes it.
            if (!Objects.equals(newApp, appKey)) {
                editor.putString("app", newApp);
            }
            if (!Objects.equals(newBanner, banner)) {
                editor.putString("banner", newBanner);
            }
            if (!Objects.equals(newBannerDialog, bannerDialog)) {
                editor.putString("banner_dialog", newBannerDialog);
            }
            if (!Objects.equals(newInterstitial, interstitial)) {
                editor.putString("interstitial", newInterstitial);
            }
            if (!Objects.equals(newRewarded, rewarded)) {
                editor.putString("rewarded", newRewarded);
            }
            if (!Objects.equals(newRewardedInterstitial, rewardedInterstitial)) {
                editor.putString("rewarded_interstitial", newRewardedInterstitial);
            }
            if (!Objects.equals(newNative, nativeAd)) {
                editor.putString("native", newNative);
            }
            if (!Objects.equals(newOpenApp, openApp)) {
                editor.putString("openapp", newOpenApp);
            }
            // apply runs even when nothing differed. Because the editor comes from the caller,
            // apply also saves any other edits already pending on it.
            editor.apply();
        }
    }

    public SettingsUpdateCallback(
        String appKey,
        SharedPreferences.Editor editor,
        String banner,
        String bannerDialog,
        String interstitial,
        String rewarded,
        String rewardedInterstitial,
        String nativeAd,
        String openApp
    ) {
        this.appKey = appKey;
        this.editor = editor;
        this.banner = banner;
        this.bannerDialog = bannerDialog;
        this.interstitial = interstitial;
        this.rewarded = rewarded;
        this.rewardedInterstitial = rewardedInterstitial;
        this.nativeAd = nativeAd;
        this.openApp = openApp;
    }
}
