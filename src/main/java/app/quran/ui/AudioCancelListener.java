/*
 * When a dialog of ActivityAudio is cancelled, for example by the back key or a touch outside it,
 * this listener asks the activity to refresh its lyric state.
 */
package app.quran.ui;

import android.content.DialogInterface;

import com.renlanex.alquran_english.ActivityAudio;

public final class AudioCancelListener implements DialogInterface.OnCancelListener {
    public final ActivityAudio activity;

    @Override
    public final void onCancel(DialogInterface dialog) {
        activity.refreshLyricState();
    }

    public AudioCancelListener(ActivityAudio activity) {
        this.activity = activity;
    }
}
