/*
 * Applies a slider value as the font size of one text layer in ActivityQuran. The one-element
 * arrays act as mutable cells shared with the code that built the listener, so writes here are
 * visible to it. prefKeys[0] names the layer being edited, and fontSizes[0], the matching
 * per-layer cell and labels[0] receive the new values.
 */
package app.quran.ui;

import android.content.SharedPreferences;

import com.google.android.material.textview.MaterialTextView;
import com.renlanex.alquran_english.ActivityQuran;
import com.renlanex.alquran_english.R;

import com.google.android.material.slider.Slider;

public final class FontSizeSliderListener implements Slider.OnChangeListener {
    public final int[] arabicSizes;
    public final ActivityQuran activity;
    public final SharedPreferences.Editor editor;
    public final int[] fontSizes;
    public final String[] labels;
    public final int[] latinSizes;
    public final String[] prefKeys;
    public final MaterialTextView labelView;
    public final int[] translationSizes;

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // Only user drags act. Programmatic value changes leave the adapter, the preferences and
        // the label untouched, so placing a stored size on the slider does not rewrite it.
        if (fromUser) {
            // The float is truncated, so 18.7 becomes 18.
            fontSizes[0] = (int) value;
            activity.quranAdapter.setTextSize(prefKeys[0], fontSizes[0]);
            editor.putInt(prefKeys[0], fontSizes[0]);
            String key = prefKeys[0];
            // Only the cell for the matching layer is updated. An unknown key still changes the
            // adapter and the preference but no per-layer cell.
            switch (key) {
                case "arabic":
                    arabicSizes[0] = fontSizes[0];
                    break;
                case "latin":
                    latinSizes[0] = fontSizes[0];
                    break;
                case "translation":
                    translationSizes[0] = fontSizes[0];
                    break;
                default:
                    break;
            }
            // The label is the font-size text, then ": ", then the number, for example ending in
            // ": 18".
            labels[0] =
                activity.getResources().getString(R.string.quran_text_font_size)
                    + ": "
                    + fontSizes[0];
            labelView.setText(labels[0]);
        }
    }

    public FontSizeSliderListener(
        ActivityQuran activity,
        int[] fontSizes,
        String[] prefKeys,
        SharedPreferences.Editor editor,
        int[] arabicSizes,
        int[] latinSizes,
        int[] translationSizes,
        String[] labels,
        MaterialTextView labelView
    ) {
        this.activity = activity;
        this.fontSizes = fontSizes;
        this.prefKeys = prefKeys;
        this.editor = editor;
        this.arabicSizes = arabicSizes;
        this.latinSizes = latinSizes;
        this.translationSizes = translationSizes;
        this.labels = labels;
        this.labelView = labelView;
    }
}
