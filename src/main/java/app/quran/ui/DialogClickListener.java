/*
 * Handles the buttons of a dialog on the main screen whose content sits in container. Every type
 * empties the container and dismisses the dialog. Type 1 and the default branch then record the
 * review flag and open the store if no review is stored yet, and always finish the activity. Types
 * 0 and 2 finish the activity only when no review is stored, and otherwise leave it open.
 */
package app.quran.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.renlanex.alquran_english.ActivityMain;

public final class DialogClickListener implements View.OnClickListener {
    public final FrameLayout container;
    public final AlertDialog dialog;
    public final ActivityMain activity;
    public final int type;
    public DialogClickListener(ActivityMain activityMain, FrameLayout frameLayout, AlertDialog alertDialog, int type) {
        this.type = type;
        this.activity = activityMain;
        this.container = frameLayout;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            default: {
                container.removeAllViews();
                dialog.dismiss();
                if (!activity.alreadyReviewed) {
                    // The flag is written to sp_reviewed before the store opens. The activity's
                    // in-memory alreadyReviewed field is not changed here.
                    activity.getSharedPreferences("sp_reviewed", Context.MODE_PRIVATE).edit().putBoolean("already_reviewed", true).apply();
                    activity.openPlayStore();
                }
                // Here finish runs whatever the review state, unlike types 0 and 2.
                activity.finish();
                return;
            }
            case 1: {
                container.removeAllViews();
                dialog.dismiss();
                if (!activity.alreadyReviewed) {
                    activity.getSharedPreferences("sp_reviewed", Context.MODE_PRIVATE).edit().putBoolean("already_reviewed", true).apply();
                    activity.openPlayStore();
                }
                activity.finish();
                return;
            }
            case 2: {
                container.removeAllViews();
                dialog.dismiss();
                // When a review is already recorded only the dialog closes and the screen stays.
                if (!activity.alreadyReviewed) {
                    activity.finish();
                }
                return;
            }
            case 0: {
                container.removeAllViews();
                dialog.dismiss();
                if (!activity.alreadyReviewed) {
                    activity.finish();
                }
            }
        }
    }
}
