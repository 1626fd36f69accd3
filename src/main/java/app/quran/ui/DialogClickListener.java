package app.quran.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.renlanex.alquran_english.ActivityMain;

/**
 * Handles the exit/review dialog buttons; every type clears the container and dismisses the dialog
 * first.
 */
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
            // Types 1 and any other value mark the app reviewed, open the store once, then always
            // finish.
            default: {
                ActivityMain activityMain = this.activity;
                FrameLayout frameLayout = this.container;
                AlertDialog alertDialog = this.dialog;
                frameLayout.removeAllViews();
                alertDialog.dismiss();
                if (!activityMain.alreadyReviewed) {
                    activityMain.getSharedPreferences("sp_reviewed", 0).edit().putBoolean("already_reviewed", true).apply();
                    activityMain.openPlayStore();
                }
                activityMain.finish();
                return;
            }
            case 1: {
                ActivityMain activityMain = this.activity;
                FrameLayout frameLayout = this.container;
                AlertDialog alertDialog = this.dialog;
                frameLayout.removeAllViews();
                alertDialog.dismiss();
                if (!activityMain.alreadyReviewed) {
                    activityMain.getSharedPreferences("sp_reviewed", 0).edit().putBoolean("already_reviewed", true).apply();
                    activityMain.openPlayStore();
                }
                activityMain.finish();
                return;
            }
            // Types 2 and 0 finish only when not yet reviewed; otherwise the activity stays open.
            case 2: {
                ActivityMain activityMain = this.activity;
                FrameLayout frameLayout = this.container;
                AlertDialog alertDialog = this.dialog;
                frameLayout.removeAllViews();
                alertDialog.dismiss();
                if (!activityMain.alreadyReviewed) {
                    activityMain.finish();
                }
                return;
            }
            case 0: {
                ActivityMain activityMain = this.activity;
                FrameLayout frameLayout = this.container;
                AlertDialog alertDialog = this.dialog;
                frameLayout.removeAllViews();
                alertDialog.dismiss();
                if (!activityMain.alreadyReviewed) {
                    activityMain.finish();
                }
            }
        }
    }
}
