package app.quran.ui;

import android.content.DialogInterface;

/**
 * Dialog button listener that cancels the dialog it was clicked in. It keeps no state, so the
 * shared INSTANCE serves every dialog.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {

    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    public CancelDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
