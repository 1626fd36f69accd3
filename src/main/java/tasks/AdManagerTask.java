package tasks;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.renlanex.alquran_english.AdManager;

import java.util.concurrent.Executor;

import app.quran.ui.SettingsUpdateCallback;

/**
 * The start-time ad setup that runs off the main thread: the ad unit settings are fetched from
 * the settings document into sp_admob, then the full-screen ads are loaded with them.
 */
public final class AdManagerTask implements Runnable {
    public final AdManager adManager;

    public AdManagerTask(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void run() {
        // The stored ids are read once, before the fetch, and handed to the callback along with an
        // editor for the new ones.
        SharedPreferences prefs = adManager.activity.getSharedPreferences("sp_admob", Context.MODE_PRIVATE);
        // A unit id missing from sp_admob is passed as the string "null", not as a null reference.
        SettingsUpdateCallback settingsCallback = new SettingsUpdateCallback(
                prefs.getString("app", "null"),
                prefs.edit(),
                prefs.getString("banner", "null"),
                prefs.getString("banner_dialog", "null"),
                prefs.getString("interstitial", "null"),
                prefs.getString("rewarded", "null"),
                prefs.getString("rewarded_interstitial", "null"),
                prefs.getString("native", "null"),
                prefs.getString("openapp", "null"));
        // Both listeners run on the thread that completes the fetch, in this order, so the loads
        // read the settings it brought; a failed fetch keeps the stored ones.
        Executor direct = Runnable::run;
        Task<DocumentSnapshot> fetch = FirebaseFirestore.getInstance().collection("settings").document("admob").get();
        fetch.addOnCompleteListener(direct, settingsCallback);
        // This listener never looks at the task, so the ads load whether the fetch succeeded or
        // failed.
        fetch.addOnCompleteListener(direct, task -> {
            adManager.loadRewardedAd();
            adManager.loadInterstitialAd();
            adManager.loadRewardedInterstitialAd();
        });
    }
}
