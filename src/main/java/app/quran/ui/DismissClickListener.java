package app.quran.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

/**
 * Click listener that clears an ad container of its child views and dismisses its dialog. Every
 * mode value, including any outside 0 to 2, runs these same two steps in the same order.
 */
public final class DismissClickListener implements View.OnClickListener {

    public final FrameLayout container;
    public final AlertDialog dialog;
    public final int mode;

    public DismissClickListener(FrameLayout container, AlertDialog dialog, final int mode) {
        this.mode = mode;
        this.container = container;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // The container is emptied first, so its views are already detached when the
                // dialog closes.
                container.removeAllViews();
                dialog.dismiss();
                break;
            case 1:
                container.removeAllViews();
                dialog.dismiss();
                break;
            case 2:
                container.removeAllViews();
                dialog.dismiss();
                break;
            default:
                container.removeAllViews();
                dialog.dismiss();
                break;
        }
    }
}
