/*
 * Handles two click actions, chosen by which constructor built the listener. For an ActivityAudio
 * with a bottom sheet, it closes the sheet, saves the lyric settings, sets a RequestSender as the
 * ad manager's finished listener and shows an ad. For an AdManager with a URL string, it opens
 * that URL with ACTION_VIEW from the manager's activity. Each constructor fixes kind, and onClick
 * casts target and argument back by that kind.
 */
package app.quran.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ads.RequestSender;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renlanex.alquran_english.ActivityAudio;
import com.renlanex.alquran_english.AdManager;

public final class AudioOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 takes the URL branch, which covers the second constructor's kind
        // of 1.
        switch (this.kind) {
            case 0: {
                ActivityAudio audio = (ActivityAudio) this.target;
                BottomSheetDialog dialog = (BottomSheetDialog) this.argument;
                dialog.dismiss();
                // Settings are saved before the ad is shown. The RequestSender finished listener is
                // attached first, so it is in place for whatever the ad manager does after the ad.
                audio.saveLyricSettings(audio.isLyricEnabled, audio.lyricType);
                AdManager adManager = audio.adManager;
                adManager.adFinishedListener = new RequestSender(audio);
                adManager.showAd();
                return;
            }
            default: {
                AdManager adManager = (AdManager) this.target;
                String url = (String) this.argument;
                adManager.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return;
            }
        }
    }

    public AudioOptionClickListener(ActivityAudio target, BottomSheetDialog argument) {
        kind = 0;
        this.target = target;
        this.argument = argument;
    }

    public AudioOptionClickListener(AdManager target, String argument) {
        kind = 1;
        this.target = target;
        this.argument = argument;
    }
}
