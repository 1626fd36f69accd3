package app.quran.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlanex.alquran_english.ActivityTrack;

/**
 * Confirms cancelling the running download: it closes the dialog, stops the download service's
 * work and hides the progress frame.
 */
public final class CancelDownloadClickListener implements View.OnClickListener {
    public final ActivityTrack track;
    public final FrameLayout container;
    public final AlertDialog dialog;
    public final ConstraintLayout progressFrame;

    /**
     * container is the dialog's ad frame and progressFrame the track screen's download progress
     * frame. These two and the dialog are what a click changes.
     */
    public CancelDownloadClickListener(ActivityTrack track, FrameLayout container, AlertDialog dialog, ConstraintLayout progressFrame) {
        this.track = track;
        this.container = container;
        this.dialog = dialog;
        this.progressFrame = progressFrame;
    }

    @Override
    public final void onClick(View view) {
        // The ad view is detached first so the next dialog can take it.
        container.removeAllViews();
        dialog.dismiss();
        track.downloadService.cancelDownload();
        // 1 hides the frame, undoing the 0 that PositionAction passes when a download starts.
        new VisibilityRunnable(progressFrame, 1).run();
    }
}
