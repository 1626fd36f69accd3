package setup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renlanex.alquran_english.R;

import app.quran.ui.BillingManager;
import app.quran.ui.MultiClickListener;

/**
 * Runs once a new subscription is acknowledged: a dialog tells the user that premium is active,
 * and its button restarts the app so every screen drops its ads.
 */
public final class SetupFinishedTask implements Runnable {
    public final BillingManager manager;

    public SetupFinishedTask(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // The dialog is built on the manager's activity. It must run on the main thread while that
        // activity is alive.
        Activity activity = manager.activity;
        View dialogView = activity.getLayoutInflater().inflate(R.layout.view_my_dialog, null);
        TextView titleView = dialogView.findViewById(R.id.dialog_title);
        TextView messageView = dialogView.findViewById(R.id.dialog_message);
        TextView positiveButton = dialogView.findViewById(R.id.dialog_btn_positive);
        titleView.setText(activity.getString(R.string.subscribe_dialog_success_title));
        messageView.setText(activity.getString(R.string.subscribe_dialog_success_message));
        positiveButton.setText(activity.getString(R.string.text_btn_continue));
        // Only the positive button is offered. The neutral one is hidden.
        dialogView.findViewById(R.id.dialog_btn_neutral).setVisibility(View.GONE);

        // Not cancelable: the only way out is the button, which restarts the app.
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity)
                .setCancelable(false)
                .setView(dialogView)
                .create();
        dialog.show();
        // The button belongs to dialogView, so its listener can still be set after show.
        positiveButton.setOnClickListener(new MultiClickListener(manager, dialog));
    }
}
