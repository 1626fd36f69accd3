/*
 * On click, empties the given layout, closes the dialog, and asks the activity's download service
 * to handle the stored surah number and ayat range with a final argument of 0.
 */
package app.quran.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.renlanex.alquran_english.ActivityTrack;


public final class TrackRemoveClickListener implements View.OnClickListener {
    public final ActivityTrack track;
    public final FrameLayout container;
    public final AlertDialog dialog;
    public final int surahNumber;
    public final int firstAyat;
    public final int lastAyat;

    @Override
    public final void onClick(View view) {
        // Children are removed before the dialog closes. Android refuses to add a view that still
        // has a parent, so this lets the removed views be placed in another layout later.
        container.removeAllViews();
        dialog.dismiss();
        track.downloadService.handleTrack(surahNumber, firstAyat, lastAyat, 0);
    }

    public TrackRemoveClickListener(ActivityTrack track, FrameLayout container, AlertDialog dialog, int surahNumber, int firstAyat, int lastAyat) {
        this.track = track;
        this.container = container;
        this.dialog = dialog;
        this.surahNumber = surahNumber;
        this.firstAyat = firstAyat;
        this.lastAyat = lastAyat;
    }
}
