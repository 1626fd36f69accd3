/*
 * Closes the bottom sheet before either action. The share path builds a plain-text message and
 * lets the user choose the receiving app.
 */
package app.quran.ui;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renlanex.alquran_english.ActivityMain;
import com.renlanex.alquran_english.R;

/**
 * One listener class serves two bottom-sheet buttons; kind 0 shares the app link, any other value
 * starts the activity's billing connection for the subscription.
 */
public final class ShareClickListener implements View.OnClickListener {

    public final int kind;
    public final ActivityMain activity;
    public final BottomSheetDialog sheet;

    public ShareClickListener(ActivityMain activity, BottomSheetDialog sheet, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                sheet.dismiss();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // The text is the share message, a space and the app name, then the platform line
                // separator, so the store link sits on its own line.
                intent.putExtra(Intent.EXTRA_TEXT,
                        activity.getString(R.string.text_message_share_app) + " "
                        + activity.getResources().getString(R.string.app_name) + System.getProperty("line.separator")
                        + activity.getString(R.string.app_url_playstore));
                intent.setType("text/plain");
                // A null chooser title leaves the system chooser's default heading.
                activity.startActivity(Intent.createChooser(intent, null));
                break;
            }
            default: {
                sheet.dismiss();
                activity.billingManager.startConnection();
                break;
            }
        }
    }
}
