package app.quran.ui;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlanex.alquran_english.ActivityTrack;

public final class VisibilityRunnable implements Runnable {
    public final int visibility;
    public final ConstraintLayout view;

    // 0 shows the layout, any other value hides it.
    @Override
    public final void run() {
        switch (this.visibility) {
            case 0: {
                ViewGroup target = this.view;
                int unusedMode = ActivityTrack.DEFAULT_MODE;
                // Values 0 and 8 are View.VISIBLE and View.GONE, so hiding also frees the layout's
                // space.
                target.setVisibility(0);
                return;
            }
            default: {
                ViewGroup target = this.view;
                int unusedMode = ActivityTrack.DEFAULT_MODE;
                target.setVisibility(8);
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
