package ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renlanex.alquran_english.ActivityQuran;

/**
 * Cancel button of the reading mode sheet: closes it and puts back the modes it opened with; the
 * staged editor is never applied, so nothing is saved.
 */
public final class ReadingModeCancelListener implements View.OnClickListener
{
    public final ActivityQuran activity;
    public final BottomSheetDialog sheet;
    public final boolean showArabic;
    public final boolean showLatin;
    public final boolean showTranslation;

    public ReadingModeCancelListener(ActivityQuran activity, BottomSheetDialog sheet, boolean showArabic, boolean showLatin, boolean showTranslation)
    {
        this.activity = activity;
        this.sheet = sheet;
        this.showArabic = showArabic;
        this.showLatin = showLatin;
        this.showTranslation = showTranslation;
    }

    @Override
    public final void onClick(View v)
    {
        // dismiss does not run the sheet's cancel listener, so the modes are restored here.
        sheet.dismiss();
        // The modes captured when the sheet opened are put back, undoing any toggles shown on the
        // adapter meanwhile.
        activity.quranAdapter.showArabic = showArabic;
        activity.quranAdapter.showLatin = showLatin;
        activity.quranAdapter.showTranslation = showTranslation;
        // Rows drawn with the toggled modes are redrawn with the restored ones.
        activity.quranAdapter.notifyDataSetChanged();
    }
}
