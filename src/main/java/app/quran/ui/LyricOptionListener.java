/*
 * Sets ActivityAudio's lyric type to the checked one of three radio options and redraws the lyric
 * with it.
 */
package app.quran.ui;

import android.widget.RadioGroup;

import com.renlanex.alquran_english.ActivityAudio;
import com.renlanex.alquran_english.R;

public final class LyricOptionListener implements RadioGroup.OnCheckedChangeListener {
    public final ActivityAudio activity;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.dialog_setting_lyric_rb_option_arabic) {
            activity.lyricType = "arabic";
        } else if (checkedId == R.id.dialog_setting_lyric_rb_option_latin) {
            activity.lyricType = "latin";
        } else if (checkedId == R.id.dialog_setting_lyric_rb_option_translation) {
            activity.lyricType = "translation";
        }
        // An unrecognised id keeps the previous lyricType, but the lyric is still redrawn.
        activity.showLyric(activity.lyricType);
    }

    public LyricOptionListener(ActivityAudio activityAudio) {
        this.activity = activityAudio;
    }
}
