/*
 * Button handler for the size or color sheet. It closes the sheet, then pushes the three held
 * values for Arabic, Latin and translation into the Quran adapter, as text sizes when kind is 0
 * and as colors for any other kind, and redraws every row.
 */
package app.quran.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renlanex.alquran_english.ActivityQuran;

public final class ColorDialogClickListener implements View.OnClickListener {

    public final int kind;
    public final ActivityQuran activity;
    /**
     * Kept so the click can close the sheet; dismiss does not fire the dialog's OnCancelListener,
     * so the cancel handler does not also run.
     */
    public final BottomSheetDialog sheet;
    /**
     * Only slot 0 of each array is read, and only at click time, so it picks up values written
     * after this listener was built.
     */
    public final int[] arabicValue;
    public final int[] latinValue;
    public final int[] translationValue;

    public ColorDialogClickListener(ActivityQuran activity, BottomSheetDialog sheet, int[] arabicValue, int[] latinValue, int[] translationValue, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.sheet = sheet;
        this.arabicValue = arabicValue;
        this.latinValue = latinValue;
        this.translationValue = translationValue;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                sheet.dismiss();
                activity.quranAdapter.setTextSize("arabic", arabicValue[0]);
                activity.quranAdapter.setTextSize("latin", latinValue[0]);
                activity.quranAdapter.setTextSize("translation", translationValue[0]);
                activity.quranAdapter.notifyDataSetChanged();
                break;
            }
            default: {
                sheet.dismiss();
                activity.quranAdapter.setTextColor("arabic", arabicValue[0]);
                activity.quranAdapter.setTextColor("latin", latinValue[0]);
                activity.quranAdapter.setTextColor("translation", translationValue[0]);
                activity.quranAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
