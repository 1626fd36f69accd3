/*
 * Reapplies held text settings to the Quran adapter when a settings dialog is cancelled. Kind 0
 * restores the Arabic, Latin and translation text sizes; any other kind restores their colors; the
 * list is then redrawn.
 */
package app.quran.ui;

import android.content.DialogInterface;

import com.renlanex.alquran_english.ActivityQuran;

public final class ColorDialogCancelListener implements DialogInterface.OnCancelListener {

    public final int kind;
    public final ActivityQuran activity;
    /**
     * One-element arrays act as shared mutable holders. Slot 0 is read only at cancel time, so any
     * write made after construction by code holding the same array is what gets applied.
     */
    public final int[] arabicValue;
    public final int[] latinValue;
    public final int[] translationValue;

    public ColorDialogCancelListener(ActivityQuran activity, int[] arabicValue, int[] latinValue, int[] translationValue, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.arabicValue = arabicValue;
        this.latinValue = latinValue;
        this.translationValue = translationValue;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (this.kind) {
            case 0: {
                activity.quranAdapter.setTextSize("arabic", arabicValue[0]);
                activity.quranAdapter.setTextSize("latin", latinValue[0]);
                activity.quranAdapter.setTextSize("translation", translationValue[0]);
                activity.quranAdapter.notifyDataSetChanged();
                break;
            }
            default: {
                activity.quranAdapter.setTextColor("arabic", arabicValue[0]);
                activity.quranAdapter.setTextColor("latin", latinValue[0]);
                activity.quranAdapter.setTextColor("translation", translationValue[0]);
                activity.quranAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
