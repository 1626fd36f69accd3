/*
 * Click listener that empties a FrameLayout and then dismisses its dialog. Whatever action code it
 * holds, it takes the same two steps.
 */
package app.quran.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissListener implements View.OnClickListener {
    public final int action;
    public final FrameLayout container;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Clearing first detaches the child views, so they no longer have this container
                // as a parent if they are later added to another layout.
                container.removeAllViews();
                dialog.dismiss();
                break;
            }
            case 1: {
                container.removeAllViews();
                dialog.dismiss();
                break;
            }
            default: {
                container.removeAllViews();
                dialog.dismiss();
                break;
            }
        }
    }

    public DialogDismissListener(FrameLayout container, AlertDialog dialog, int action) {
        this.action = action;
        this.container = container;
        this.dialog = dialog;
    }
}
