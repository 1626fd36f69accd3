/*
 * Applies each color the user picks to one text part of the Quran view at once. keys[0] names the
 * part being edited. Each pick goes to the adapter, to the preferences editor under that same
 * name, into the matching one-element holder that the dialog listeners later reapply, and onto the
 * preview text.
 */
package app.quran.ui;

import android.content.SharedPreferences;

import com.google.android.material.textview.MaterialTextView;
import com.renlanex.alquran_english.ActivityQuran;

import com.skydoves.colorpickerview.listeners.ColorListener;

public final class ColorPickerListener implements ColorListener {

    public final ActivityQuran activity;
    public final int[] selected;
    public final String[] keys;
    public final SharedPreferences.Editor editor;
    public final int[] arabicValue;
    public final int[] latinValue;
    public final int[] translationValue;
    public final MaterialTextView preview;

    public ColorPickerListener(ActivityQuran activity, int[] selected, String[] keys, SharedPreferences.Editor editor, int[] arabicValue, int[] latinValue, int[] translationValue, MaterialTextView preview) {
        this.activity = activity;
        this.selected = selected;
        this.keys = keys;
        this.editor = editor;
        this.arabicValue = arabicValue;
        this.latinValue = latinValue;
        this.translationValue = translationValue;
        this.preview = preview;
    }

    @Override
    public final void onColorSelected(int color, boolean fromUser) {
        // Picks set by the view itself rather than by the user are ignored.
        if (fromUser) {
            selected[0] = color;
            activity.quranAdapter.setTextColor(keys[0], selected[0]);
            // This only stages the value; it is stored once apply or commit is called on this
            // editor.
            editor.putInt(keys[0], selected[0]);
            switch (keys[0]) {
                case "translation":
                    translationValue[0] = selected[0];
                    break;
                case "arabic":
                    arabicValue[0] = selected[0];
                    break;
                case "latin":
                    latinValue[0] = selected[0];
                    break;
                // A key other than the three names still changes the adapter and the editor but
                // updates no holder.
                default:
                    break;
            }
            preview.setTextColor(selected[0]);
        }
    }
}
