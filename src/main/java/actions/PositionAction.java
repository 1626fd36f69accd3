/*
 * Carries one deferred step that a screen hands to the ad manager or to a popup menu. The
 * constructor chosen sets kind and the target that both callbacks cast back to. After an ad,
 * onAdFinished starts playing position on the target screen's audio service and refreshes its
 * player view. As a track row menu listener, onMenuItemClick first makes sure the download service
 * is bound. It then turns the surah index into its first and last ayah numbers and either starts a
 * download with a progress bar or opens a remove confirmation dialog.
 */
package actions;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.renlanex.alquran_english.ActivityAudio;
import com.renlanex.alquran_english.ActivityAudioFavorite;
import com.renlanex.alquran_english.ActivityTrack;
import com.renlanex.alquran_english.AdManager;
import com.renlanex.alquran_english.R;
import com.renlanex.alquran_english.ServiceDownload;

import java.util.concurrent.ExecutorService;

import app.quran.ui.DialogDismissListener;
import app.quran.ui.MultiClickListener;
import app.quran.ui.TrackAdapter;
import app.quran.ui.TrackRemoveClickListener;
import app.quran.ui.VisibilityRunnable;

/**
 * The step that runs after an ad: kinds 0 to 2 play the ayat given as position on the player,
 * favorite and track screens. Kind 3 handles the track row menu, where position is the zero-based
 * surah index, and downloads or removes that surah's audio.
 */
public final class PositionAction implements AdManager.AdFinishedListener, PopupMenu.OnMenuItemClickListener {
    /**
     * Fixed by the constructor, from 0 to 3; it decides which cast both callbacks apply to target.
     */
    public final int kind;
    public final Object target;
    /**
     * An ayat to play for kinds 0 to 2, a zero-based surah index for kind 3.
     */
    public final int position;

    public PositionAction(ActivityAudio target, int position) {
        this.kind = 0;
        this.target = target;
        this.position = position;
    }

    public PositionAction(ActivityAudioFavorite target, int position) {
        this.kind = 1;
        this.target = target;
        this.position = position;
    }

    public PositionAction(ActivityTrack target, int position) {
        this.kind = 2;
        this.target = target;
        this.position = position;
    }

    public PositionAction(TrackAdapter target, int position) {
        this.kind = 3;
        this.target = target;
        this.position = position;
    }

    @Override
    public void onAdFinished() {
        // Kind 3 has no case here, so a finished ad does nothing for a menu action.
        switch (kind) {
            case 0: {
                ActivityAudio activity = (ActivityAudio) target;
                // Reuses the last saved play source rather than fixing one, unlike the favorite
                // and track screens.
                activity.audioService.play(position, activity.audioService.getLastPlayFrom());
                activity.updateControls();
                break;
            }
            case 1: {
                ActivityAudioFavorite activity = (ActivityAudioFavorite) target;
                // Source 1 marks the favorite list; saving it lets later playback resume from the
                // same list.
                activity.audioService.play(position, 1);
                activity.audioService.saveLastPlayFrom(1);
                activity.showMiniPlayer();
                break;
            }
            case 2: {
                ActivityTrack activity = (ActivityTrack) target;
                // Source 0 marks the full track list, saved the same way.
                activity.audioService.play(position, 0);
                activity.audioService.saveLastPlayFrom(0);
                activity.showMiniPlayer();
                break;
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only a kind-3 action is set as a menu listener; for any other kind this cast throws
        // ClassCastException.
        TrackAdapter adapter = (TrackAdapter) target;
        ActivityTrack track = (ActivityTrack) adapter.activity;
        // Without the download service the tap only starts and binds it, as the cancel control
        // does.
        if (!track.downloadBound) {
            track.startService(track.downloadIntent);
            track.bindService(track.downloadIntent, track.downloadConnection, Context.BIND_AUTO_CREATE);
            return true;
        }
        int firstAyat = adapter.data.starts.get(position);
        // The count is stored as text and parsed here. Example: position 1 starts at 8 and has 286
        // ayat, so lastAyat is 8 + 286 - 1 = 293.
        int lastAyat = firstAyat + Integer.parseInt(adapter.data.ayahCounts.get(position)) - 1;

        if (item.getItemId() == R.id.menu_item_track_download) {
            ServiceDownload service = track.downloadService;
            boolean busy = service.isDownloading;
            ExecutorService executor = service.executor;
            // Whether the request was accepted is judged afterwards by comparing the busy flag and
            // executor captured just above.
            service.startDownload(position, firstAyat, lastAyat, 0);
            // A refused request (no network, or another download running) leaves the executor as
            // it was, so the progress frame only appears for a download this tap started.
            if (!busy && service.executor != executor) {
                ConstraintLayout progressFrame = track.findViewById(R.id.track_download_audio_progress_frame);
                LinearProgressIndicator indicator = track.findViewById(R.id.track_tv_downloading_indicator);
                MaterialTextView progressText = track.findViewById(R.id.track_tv_downloading_progress);
                // The bar starts determinate at 0% for the new download.
                progressText.setText("0%");
                indicator.setIndeterminate(false);
                progressFrame.setOnClickListener(new MultiClickListener(track, progressFrame));
                new VisibilityRunnable(progressFrame, 0).run();
            }
            return true;
        }

        if (item.getItemId() == R.id.menu_item_track_remove) {
            View view = track.getLayoutInflater().inflate(R.layout.view_my_dialog, null);
            MaterialTextView title = view.findViewById(R.id.dialog_title);
            MaterialTextView message = view.findViewById(R.id.dialog_message);
            title.setText(track.getString(R.string.track_text_remove_dialog_title));
            message.setText(track.getString(R.string.track_text_remove_dialog_message, adapter.data.getSurahName(position)));
            MaterialButton positiveButton = view.findViewById(R.id.dialog_btn_positive);
            MaterialButton neutralButton = view.findViewById(R.id.dialog_btn_neutral);
            positiveButton.setText(track.getString(R.string.text_btn_yes));
            neutralButton.setText(track.getString(R.string.text_btn_no));

            FrameLayout adLayout = view.findViewById(R.id.dialog_ad_layout);
            if (track.adManager.dialogBannerAd != null) {
                adLayout.addView(track.adManager.dialogBannerAd);
            }

            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(track);
            // Not cancelable, so the dialog closes only through the two buttons; both receive
            // adLayout along with the dialog.
            builder.setCancelable(false);
            builder.setView(view);
            AlertDialog dialog = builder.create();
            dialog.show();

            neutralButton.setOnClickListener(new DialogDismissListener(adLayout, dialog, 1));
            // The ayat range computed above goes along with the index, so removal covers the same
            // span a download of this surah would fetch.
            positiveButton.setOnClickListener(new TrackRemoveClickListener(track, adLayout, dialog, position, firstAyat, lastAyat));
            return true;
        }
        // Other items are left unhandled so the menu's default handling can run.
        return false;
    }
}
