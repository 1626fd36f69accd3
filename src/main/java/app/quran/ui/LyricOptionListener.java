package app.quran.ui;

import android.widget.RadioGroup;

import com.renlanex.alquran_english.ActivityAudio;
import com.renlanex.alquran_english.R;

/**
 * Saves the selected lyric type on the activity and redraws the lyric.
 */
public final class LyricOptionListener implements RadioGroup.OnCheckedChangeListener {
    public final ActivityAudio activity;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        String option = "";
        if (checkedId == R.id.dialog_setting_lyric_rb_option_arabic) {
            option = "arabic";
            activity.lyricType = option;
        } else if (checkedId == R.id.dialog_setting_lyric_rb_option_latin) {
            option = "latin";
            activity.lyricType = option;
        } else if (checkedId == R.id.dialog_setting_lyric_rb_option_translation) {
            option = "translation";
            activity.lyricType = option;
        }
        // An unknown id keeps the previous lyricType, but the lyric is still redrawn with it.
        activity.showLyric(activity.lyricType);
    }

    public LyricOptionListener(ActivityAudio activityAudio) {
        this.activity = activityAudio;
    }
}
