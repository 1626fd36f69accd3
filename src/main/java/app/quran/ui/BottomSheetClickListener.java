/*
 * Handles two entries of a bottom sheet on the main screen, and each dismisses the sheet before
 * acting. Type 0 opens the about screen, and any other type opens the Play Store through the
 * activity.
 */
package app.quran.ui;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renlanex.alquran_english.ActivityAbout;
import com.renlanex.alquran_english.ActivityMain;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final BottomSheetDialog sheet;
    public final ActivityMain activity;
    public final int type;
    public BottomSheetClickListener(ActivityMain activityMain, BottomSheetDialog bottomSheetDialog, int type) {
        this.type = type;
        this.activity = activityMain;
        this.sheet = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            default: {
                sheet.dismiss();
                activity.openPlayStore();
                return;
            }
            case 0: {
                sheet.dismiss();
                // FLAG_ACTIVITY_CLEAR_TOP brings back an about screen that is already in the task
                // and closes the screens above it, instead of stacking a second copy.
                activity.startActivity(new Intent(activity, ActivityAbout.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        }
    }
}
