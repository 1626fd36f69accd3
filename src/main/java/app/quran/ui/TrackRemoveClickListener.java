package app.quran.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.renlanex.alquran_english.ActivityTrack;

import java.util.Objects;

/**
 * Confirms removing a track. The three indices are captured when the dialog is built and passed to
 * the download service unchanged.
 */
public final class TrackRemoveClickListener implements View.OnClickListener {
    public final ActivityTrack track;
    public final FrameLayout container;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final int trackIndex;
    public final int chapterIndex;
    public final int pageIndex;

    @Override
    public final void onClick(View view) {
        int unusedDefault = ActivityTrack.DEFAULT_MODE;
        Objects.requireNonNull(track);
        // The ad view is detached before the dialog is dismissed, so the shared ad view has no
        // parent and can be reused by the next dialog.
        container.removeAllViews();
        dialog.dismiss();
        // The final argument 0 selects the remove action in handleTrack.
        track.downloadService.handleTrack(trackIndex, chapterIndex, pageIndex, 0);
    }

    public TrackRemoveClickListener(ActivityTrack track, FrameLayout container, androidx.appcompat.app.AlertDialog dialog, int trackIndex, int chapterIndex, int pageIndex) {
        this.track = track;
        this.container = container;
        this.dialog = dialog;
        this.trackIndex = trackIndex;
        this.chapterIndex = chapterIndex;
        this.pageIndex = pageIndex;
    }
}
