/*
 * Switches the color editor between Arabic, Latin and translation text when the spinner changes.
 * Each choice writes the type name into slot 0 of the shared fontTypes array, so holders of the
 * same array see the new target. It then sets the label's text and color and seeds the picker with
 * that type's current color.
 */
package app.quran.ui;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.textview.MaterialTextView;
import com.renlanex.alquran_english.ActivityQuran;
import com.renlanex.alquran_english.R;
import com.skydoves.colorpickerview.ColorPickerView;

public class QuranColorSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final ActivityQuran quran;
    /**
     * One-element array used as a mutable holder shared with the caller; only slot 0 is read or
     * written.
     */
    public final String[] fontTypes;
    public final MaterialTextView label;
    /**
     * The color arrays are one-element holders too; only index 0 is read here.
     */
    public final int[] arabicColors;
    public final ColorPickerView colorPicker;
    public final int[] latinColors;
    public final int[] translationColors;

    public QuranColorSpinnerListener(ActivityQuran quran,
                                     String[] fontTypes,
                                     MaterialTextView label,
                                     int[] arabicColors,
                                     ColorPickerView colorPicker,
                                     int[] latinColors,
                                     int[] translationColors) {
        this.quran = quran;
        this.fontTypes = fontTypes;
        this.label = label;
        this.arabicColors = arabicColors;
        this.colorPicker = colorPicker;
        this.latinColors = latinColors;
        this.translationColors = translationColors;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0, 1 and 2 map to arabic, latin and translation; any other position changes
        // nothing.
        switch (position) {
            case 0: {
                fontTypes[0] = "arabic";

                label.setText(quran.getString(R.string.text_arabic));
                label.setTextColor(arabicColors[0]);
                colorPicker.setInitialColor(arabicColors[0]);

                break;
            }

            case 1: {
                fontTypes[0] = "latin";

                label.setText(quran.getString(R.string.text_latin));
                label.setTextColor(latinColors[0]);
                colorPicker.setInitialColor(latinColors[0]);

                break;
            }

            case 2: {
                fontTypes[0] = "translation";

                label.setText(quran.getString(R.string.text_translation));
                label.setTextColor(translationColors[0]);
                colorPicker.setInitialColor(translationColors[0]);

                break;
            }
        }
    }

    /**
     * With nothing selected, the previous type and colors stay in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
