/*
 * Reacts to display toggles by a kind code. Kinds 0, 1 and 2 belong to ActivityQuran's Arabic,
 * Latin and translation switches, and kind 3 belongs to ActivityAudio's lyric switch. The owner
 * and three companions are stored as Object and cast back per kind, so the constructor used must
 * match the kind. For the Quran switches, whichever switch would be the last one left on is
 * disabled, so one text layer always stays shown. Each change is only put on the shared editor,
 * and nothing here commits it.
 */
package app.quran.ui;

import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.renlanex.alquran_english.ActivityAudio;
import com.renlanex.alquran_english.ActivityQuran;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 0: {
                ActivityQuran activity = (ActivityQuran) owner;
                SwitchMaterial scLatin = (SwitchMaterial) first;
                SwitchMaterial scTranslation = (SwitchMaterial) second;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) third;
                // Example: turning Arabic off while Latin is on and translation is off leaves
                // Latin as the only shown layer, so Latin is disabled. If Latin is also off,
                // translation is the one left and is disabled instead.
                if (isChecked || scLatin.isChecked()) {
                    if (!isChecked && !scTranslation.isChecked()) {
                        scLatin.setEnabled(false);
                    } else {
                        scLatin.setEnabled(true);
                        scTranslation.setEnabled(true);
                    }
                } else {
                    scTranslation.setEnabled(false);
                }
                // The adapter flag is set first, and notifyDataSetChanged then rebinds every row
                // with the new set of layers.
                activity.quranAdapter.showArabic = isChecked;
                activity.quranAdapter.notifyDataSetChanged();
                editor.putBoolean("arabic", isChecked);
                break;
            }
            case 1: {
                ActivityQuran activity = (ActivityQuran) owner;
                SwitchMaterial scArabic = (SwitchMaterial) first;
                SwitchMaterial scTranslation = (SwitchMaterial) second;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) third;
                // This follows the same rule as kind 0, with Arabic taking Latin's place.
                if (isChecked || scArabic.isChecked()) {
                    if (!isChecked && !scTranslation.isChecked()) {
                        scArabic.setEnabled(false);
                    } else {
                        scArabic.setEnabled(true);
                        scTranslation.setEnabled(true);
                    }
                } else {
                    scTranslation.setEnabled(false);
                }
                activity.quranAdapter.showLatin = isChecked;
                activity.quranAdapter.notifyDataSetChanged();
                editor.putBoolean("latin", isChecked);
                break;
            }
            case 2: {
                ActivityQuran activity = (ActivityQuran) owner;
                SwitchMaterial scArabic = (SwitchMaterial) first;
                SwitchMaterial scLatin = (SwitchMaterial) second;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) third;
                // With translation and Arabic both off, Latin is the only layer shown, so Latin is
                // locked.
                if (!isChecked && !scArabic.isChecked()) {
                    scLatin.setEnabled(false);
                } else {
                    // Otherwise Arabic is locked only when translation and Latin are both off,
                    // which leaves Arabic as the sole layer. For example, turning translation on
                    // enables both other switches.
                    boolean enabled = false;
                    if (isChecked || scLatin.isChecked()) {
                        scLatin.setEnabled(true);
                        enabled = true;
                    }
                    scArabic.setEnabled(enabled);
                }
                activity.quranAdapter.showTranslation = isChecked;
                activity.quranAdapter.notifyDataSetChanged();
                editor.putBoolean("translation", isChecked);
                break;
            }
            default: {
                ActivityAudio activity = (ActivityAudio) owner;
                RadioButton rbArabic = (RadioButton) first;
                RadioButton rbLatin = (RadioButton) second;
                RadioButton rbTranslation = (RadioButton) third;
                // Turning lyrics on enables the three lyric-type radio buttons and shows the lyric
                // of the stored lyricType. Turning them off disables the buttons and hides the
                // lyric.
                if (isChecked) {
                    activity.isLyricEnabled = true;
                    rbArabic.setEnabled(true);
                    rbLatin.setEnabled(true);
                    rbTranslation.setEnabled(true);
                    activity.showLyric(activity.lyricType);
                } else {
                    activity.isLyricEnabled = false;
                    rbArabic.setEnabled(false);
                    rbLatin.setEnabled(false);
                    rbTranslation.setEnabled(false);
                    activity.hideLyric();
                }
                break;
            }
        }
    }

    /**
     * In the audio form the kind is fixed to 3, which runs the default branch.
     */
    public CheckedChangeHandler(ActivityAudio owner, RadioButton first, RadioButton second, RadioButton third) {
        kind = 3;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * In the Quran form, kind selects the toggled layer. For kind 0, first is Latin and second is
     * translation. For kind 1 they are Arabic and translation, and for kind 2 they are Arabic and
     * Latin. third is the preferences editor.
     */
    public CheckedChangeHandler(ActivityQuran owner, SwitchMaterial first, SwitchMaterial second,
            SharedPreferences.Editor third, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
