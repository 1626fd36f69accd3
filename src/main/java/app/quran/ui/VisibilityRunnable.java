package app.quran.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class VisibilityRunnable implements Runnable {
    public final int visibility;
    public final ConstraintLayout view;

    // 0 shows the layout, any other value hides it.
    @Override
    public final void run() {
        switch (this.visibility) {
            case 0: {
                // Hiding uses View.GONE, so it also frees the layout's space.
                view.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                view.setVisibility(View.GONE);
                return;
            }
        }
    }

    /**
     * Note that the constructor takes the view first and the mode second.
     */
    public VisibilityRunnable(ConstraintLayout view, int visibility) {
        this.visibility = visibility;
        this.view = view;
    }
}
