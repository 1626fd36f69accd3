/*
 * Turns clicks from several screens and helpers into actions, chosen by an int type that the
 * constructor fixes. Each constructor stores its owner in target, and types 6 to 8 also fill the
 * two loosely typed slots, which onClick casts back by type. The audio toggles on the track and
 * favorite screens stop playback while it is playing or loading. Otherwise they start it and
 * report whether the ayah file is missing from local storage. The reader setting saves apply
 * preferences, refresh the list and then show an ad with a follow-up listener.
 */
package app.quran.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renlanex.alquran_english.ActivityAbout;
import com.renlanex.alquran_english.ActivityAudioFavorite;
import com.renlanex.alquran_english.ActivityQuran;
import com.renlanex.alquran_english.ActivityTrack;
import com.renlanex.alquran_english.AdManager;
import com.renlanex.alquran_english.R;
import com.renlanex.alquran_english.ServiceAudio;

import java.io.File;

/**
 * One listener class for eight targets; the constructor fixes type, and onClick casts target by
 * type, so each type must match the constructor that set it.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Holds the owner whose concrete class depends on type. onClick casts it without checking, so
     * a value of another class throws ClassCastException at click time.
     */
    public final Object target;
    /**
     * Maps as follows: 0 favorite audio toggle, 1 show dialog, 2 track audio toggle, 3 remove-ads
     * dialog, 4 complete update, 5 dismiss billing sheet, 6 and 7 reader setting saves, 8 open
     * subscription page.
     */
    public final int type;
    /**
     * Used by types 6 to 8 only: types 6 and 7 hold a reader, sheet and editor; type 8 holds the
     * about screen, a subscription string and a URL.
     */
    public Object sheetOrSubscription;
    /**
     * Pairs with sheetOrSubscription and stays null for types 0 to 5.
     */
    public Object editorOrUrl;

    /**
     * kind must be 0 or 1, because only types 6 and 7 cast target to ActivityQuran.
     */
    public ActionClickListener(ActivityQuran activity, BottomSheetDialog sheet, SharedPreferences.Editor editor, int kind) {
        // Kind 0 (font size save) becomes type 6 and kind 1 (reading mode save) type 7.
        this.type = 6 + kind;
        this.target = activity;
        this.sheetOrSubscription = sheet;
        this.editorOrUrl = editor;
    }

    /**
     * The subscription text is later compared with the literal "null" to decide whether url or the
     * store subscriptions page is opened.
     */
    public ActionClickListener(ActivityAbout activity, String subscription, String url) {
        this.type = 8;
        this.target = activity;
        this.sheetOrSubscription = subscription;
        this.editorOrUrl = url;
    }

    public ActionClickListener(ActivityTrack activityTrack) {
        this.type = 2;
        this.target = activityTrack;
    }

    public ActionClickListener(ActivityAudioFavorite activityAudioFavorite) {
        this.type = 0;
        this.target = activityAudioFavorite;
    }

    /**
     * The click only shows the dialog passed here, so the dialog must be fully built before the
     * listener fires.
     */
    public ActionClickListener(AlertDialog dialog) {
        this.type = 1;
        this.target = dialog;
    }
    /**
     * No case handles type 5, so it is served by the default branch of onClick.
     */
    public ActionClickListener(BillingManager billingManager) {
        this.type = 5;
        this.target = billingManager;
    }

    public ActionClickListener(AppUpdateHelper appUpdateHelper) {
        this.type = 4;
        this.target = appUpdateHelper;
    }

    public ActionClickListener(AdManager adManager) {
        this.type = 3;
        this.target = adManager;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Type 5 is the only type set by a constructor that lands here, because every other
            // type from 0 to 8 has its own case.
            default: {
                ((BillingManager) this.target).bottomSheet.dismiss();
                return;
            }
            case 6: {
                ActivityQuran activity = (ActivityQuran) this.target;
                BottomSheetDialog sheet = (BottomSheetDialog) this.sheetOrSubscription;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.editorOrUrl;
                // apply() updates the in-memory preferences at once and writes to disk later. The
                // rebinding started by notifyDataSetChanged therefore already sees the new
                // setting.
                sheet.dismiss();
                editor.apply();
                activity.quranAdapter.notifyDataSetChanged();
                AdManager adManager = activity.adManager;
                // Types 6 and 7 differ only in the callback code passed to QuranPlaybackListener.
                adManager.adFinishedListener = new QuranPlaybackListener(activity, 1);
                adManager.showAd();
                return;
            }
            case 7: {
                ActivityQuran activity = (ActivityQuran) this.target;
                BottomSheetDialog sheet = (BottomSheetDialog) this.sheetOrSubscription;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.editorOrUrl;
                sheet.dismiss();
                editor.apply();
                activity.quranAdapter.notifyDataSetChanged();
                AdManager adManager = activity.adManager;
                adManager.adFinishedListener = new QuranPlaybackListener(activity, 2);
                adManager.showAd();
                return;
            }
            case 8: {
                ActivityAbout activity = (ActivityAbout) this.target;
                String subscription = (String) this.sheetOrSubscription;
                String url = (String) this.editorOrUrl;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // For example, a subscription of "null" replaces the stored url with the Play
                // Store subscriptions page. Any other value opens url as passed.
                if (subscription.equals("null")) {
                    url = "http://play.google.com/store/account/subscriptions";
                }
                // ACTION_VIEW with an http URI lets the system pick an app that can show the page.
                activity.startActivity(intent.setData(Uri.parse(url)));
                return;
            }
            case 1: {
                ((AlertDialog) target).show();
                return;
            }
            case 3: {
                AdManager adManager = (AdManager) target;
                // setCancelable(false) stops back presses and outside taps from closing the
                // dialog. Only Cancel (DismissListener) or Subscribe (DialogClickAction holding
                // this ad manager) leaves it.
                MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(adManager.activity);
                String title = adManager.activity.getResources().getString(R.string.subscribe_dialog_remove_ads_title);
                materialAlertDialogBuilder.setTitle(title);
                String msg = adManager.activity.getResources().getString(R.string.subscribe_dialog_remove_ads_message);
                materialAlertDialogBuilder.setMessage(msg);
                materialAlertDialogBuilder.setCancelable(false);
                String negativeBtnText = adManager.activity.getResources().getString(R.string.text_btn_cancel);
                DismissListener listener = DismissListener.INSTANCE;
                materialAlertDialogBuilder.setNegativeButton(negativeBtnText, listener);
                String positiveBtnText = adManager.activity.getResources().getString(R.string.text_btn_subscribe);
                DialogClickAction clickListener = new DialogClickAction(adManager);
                materialAlertDialogBuilder.setPositiveButton(positiveBtnText, clickListener);

                materialAlertDialogBuilder.create().show();
                return;
            }
            case 2: {
                ActivityTrack activityTrack = (ActivityTrack) this.target;
                ServiceAudio serviceAudio = activityTrack.audioService;
                // The check includes isLoading, so a tap during buffering stops the audio instead
                // of starting a second playback.
                if (serviceAudio.isPlaying || serviceAudio.isLoading) {
                    serviceAudio.stop();
                } else {
                    int ayatNumber = serviceAudio.ayatNumber;
                    // For example, ayah 7 gives "<filesDir>/7.mp3". When that file is absent, true
                    // is passed as playSurah's second argument.
                    String audioName = ayatNumber + ".mp3";
                    String audioPath = activityTrack.getFilesDir() + "/" + audioName;
                    File audioFile = new File(audioPath);
                    boolean downloadNeeded = !audioFile.exists();
                    activityTrack.playSurah(ayatNumber, downloadNeeded);
                }
                // The player UI is refreshed after both branches, so the button state follows the
                // stop or the start.
                activityTrack.updatePlayerUi();
                return;
            }
            case 4: {
                AppUpdateHelper appUpdateHelper = (AppUpdateHelper) target;
                // Asks the helper's update manager to complete the app update.
                appUpdateHelper.updateManager.completeUpdate();
                return;
            }
            case 0: {
                ActivityAudioFavorite activityAudioFavorite = (ActivityAudioFavorite) target;
                ServiceAudio serviceAudio = activityAudioFavorite.audioService;
                if (serviceAudio.isPlaying || serviceAudio.isLoading) {
                    serviceAudio.stop();
                } else {
                    int ayatNumber = serviceAudio.ayatNumber;
                    String audioName = ayatNumber + ".mp3";
                    String audioPath = activityAudioFavorite.getFilesDir() + "/" + audioName;
                    File audioFile = new File(audioPath);
                    boolean downloadNeeded = !audioFile.exists();
                    // The favorite screen starts playback by favoriteIndex, while the file check
                    // still uses the service's ayatNumber.
                    activityAudioFavorite.playFavorite(serviceAudio.favoriteIndex, downloadNeeded);
                }
                // As the last case it needs no return.
                activityAudioFavorite.updatePlayerView();
            }
        }
    }
}
