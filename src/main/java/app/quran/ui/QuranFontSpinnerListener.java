/*
 * Switches the font size editor between Arabic, Latin and translation text when the spinner
 * changes. For the chosen type it raises that type's size holder to at least 14 and writes the
 * type name into the shared fontTypes slot. It then moves the slider to the value held in the
 * matching values array and rebuilds the font size label from that value. Each array is used only
 * at index 0, as a holder shared with the caller, so these writes are visible to it.
 */
package app.quran.ui;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.renlanex.alquran_english.ActivityQuran;
import com.renlanex.alquran_english.R;

public class QuranFontSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final ActivityQuran quran;
    public final int[] arabicFontSizes;
    public final String[] fontTypes;
    public final Slider fontSizeSlider;
    public final int[] arabicFontSizeValues;
    /**
     * Receives the built label text so the caller keeps the same string the view shows.
     */
    public final String[] fontSizeLabels;
    public final MaterialTextView fontSizeText;
    public final int[] latinFontSizes;
    public final int[] latinFontSizeValues;
    public final int[] translationFontSizes;
    public final int[] translationFontSizeValues;

    public QuranFontSpinnerListener(ActivityQuran quran,
                                    int[] arabicFontSizes,
                                    String[] fontTypes,
                                    Slider fontSizeSlider,
                                    int[] arabicFontSizeValues,
                                    String[] fontSizeLabels,
                                    MaterialTextView fontSizeText,
                                    int[] latinFontSizes,
                                    int[] latinFontSizeValues,
                                    int[] translationFontSizes,
                                    int[] translationFontSizeValues) {
        this.quran = quran;
        this.arabicFontSizes = arabicFontSizes;
        this.fontTypes = fontTypes;
        this.fontSizeSlider = fontSizeSlider;
        this.arabicFontSizeValues = arabicFontSizeValues;
        this.fontSizeLabels = fontSizeLabels;
        this.fontSizeText = fontSizeText;
        this.latinFontSizes = latinFontSizes;
        this.latinFontSizeValues = latinFontSizeValues;
        this.translationFontSizes = translationFontSizes;
        this.translationFontSizeValues = translationFontSizeValues;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Positions beyond 2 leave the slider, label and holders unchanged.
        switch (position) {
            case 0: {
                // A stored size under 14 is raised to 14 (for example, 10 becomes 14); 14 or more
                // is kept.
                if (arabicFontSizes[0] < 14) {
                    arabicFontSizes[0] = 14;
                }
                fontTypes[0] = "arabic";
                // The slider position comes from arabicFontSizeValues[0]; the value has to fit the
                // slider's range and step.
                fontSizeSlider.setValue(arabicFontSizeValues[0]);
                // For example, a stored value of 20 gives the font size string followed by ": 20".
                fontSizeLabels[0] = quran.getResources().getString(R.string.quran_text_font_size) + ": " + arabicFontSizeValues[0];
                fontSizeText.setText(fontSizeLabels[0]);

                break;
            }

            case 1: {
                if (latinFontSizes[0] < 14) {
                    latinFontSizes[0] = 14;
                }
                fontTypes[0] = "latin";
                fontSizeSlider.setValue(latinFontSizeValues[0]);
                fontSizeLabels[0] = quran.getResources().getString(R.string.quran_text_font_size) + ": " + latinFontSizeValues[0];
                fontSizeText.setText(fontSizeLabels[0]);

                break;
            }

            case 2: {
                if (translationFontSizes[0] < 14) {
                    translationFontSizes[0] = 14;
                }
                fontTypes[0] = "translation";
                fontSizeSlider.setValue(translationFontSizeValues[0]);
                fontSizeLabels[0] = quran.getResources().getString(R.string.quran_text_font_size) + ": " + translationFontSizeValues[0];
                fontSizeText.setText(fontSizeLabels[0]);
                break;
            }

        }
    }

    /**
     * With nothing selected, the current type and slider position are kept.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
