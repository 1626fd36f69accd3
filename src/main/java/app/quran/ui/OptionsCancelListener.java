/*
 * Once the options dialog is cancelled, restores the adapter's Arabic, Latin and translation
 * visibility flags to the values captured when this listener was built, and redraws the list.
 */
package app.quran.ui;

import android.content.DialogInterface;

import com.renlanex.alquran_english.ActivityQuran;

public final class OptionsCancelListener implements DialogInterface.OnCancelListener {

    public final ActivityQuran activity;
    /**
     * Plain booleans are copied at construction, so later toggles in the dialog do not change what
     * cancelling restores.
     */
    public final boolean showArabic;
    public final boolean showLatin;
    public final boolean showTranslation;

    public OptionsCancelListener(ActivityQuran activity, boolean showArabic, boolean showLatin, boolean showTranslation) {
        this.activity = activity;
        this.showArabic = showArabic;
        this.showLatin = showLatin;
        this.showTranslation = showTranslation;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        activity.quranAdapter.showArabic = showArabic;
        activity.quranAdapter.notifyDataSetChanged();
        activity.quranAdapter.showLatin = showLatin;
        activity.quranAdapter.notifyDataSetChanged();
        activity.quranAdapter.showTranslation = showTranslation;
        activity.quranAdapter.notifyDataSetChanged();
    }
}
