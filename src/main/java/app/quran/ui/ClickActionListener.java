/*
 * Serves as the single click handler for four different rows and buttons; the constructor used
 * fixes actionType and the meaning of target, data and position. Code 0 is the audio play button:
 * it stops playback, starts and binds the service, asks before streaming a missing file, or plays
 * the current ayat. Code 1 opens an ayat row's options menu with a mark or unmark title, and code
 * 2 opens a bookmark row's menu. Code 3 turns a track row into a starting ayat plus whether its
 * file is missing, then hands both to the track activity.
 */
package app.quran.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import ayatmenu.AyatMenuListener;
import bookmarkmenu.BookmarkMenuListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textview.MaterialTextView;
import com.renlanex.alquran_english.ActivityAudio;
import com.renlanex.alquran_english.ActivityTrack;
import com.renlanex.alquran_english.R;
import com.renlanex.alquran_english.ServiceAudio;

import java.io.File;
import java.util.ArrayList;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Set only by the constructors and never changed: 0 audio, 1 ayat, 2 bookmark, 3 track.
     */
    public final int actionType;
    /**
     * Stored as Object and cast back in onClick according to actionType, so target and data are
     * only valid as the pair one constructor stored.
     */
    public final Object target;
    public final int position;
    public final Object data;

    public ClickActionListener(ActivityAudio target, int position, File data) {
        actionType = 0;
        this.target = target;
        this.position = position;
        this.data = data;
    }

    /**
     * For track rows, data is the filtered list whose entries position indexes when the list is
     * non-empty.
     */
    public ClickActionListener(TrackAdapter target, ArrayList data, int position) {
        actionType = 3;
        this.target = target;
        this.data = data;
        this.position = position;
    }

    public ClickActionListener(BookmarkAdapter target, BookmarkAdapter.BookmarkViewHolder data, int position) {
        actionType = 2;
        this.target = target;
        this.data = data;
        this.position = position;
    }

    public ClickActionListener(AyatAdapter target, AyatAdapter.AyatViewHolder data, int position) {
        actionType = 1;
        this.target = target;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0: {
                ActivityAudio activity = (ActivityAudio) target;
                // The current ayat is read at click time, so a play after playback moved on
                // resumes there rather than at the ayat known when the button was wired.
                int ayatNumber = activity.audioService.ayatNumber;
                // Files are named by ayat number; for example, ayat 8 is looked up as
                // filesDir/8.mp3.
                File audioFile = new File(activity.getFilesDir() + "/" + ayatNumber + ".mp3");
                ServiceAudio audioService = activity.audioService;

                // Tapping while playing or loading stops playback; otherwise it starts the current
                // ayat.
                if (!audioService.isPlaying && !audioService.isLoading) {
                    // A missing local file means the ayat would have to be fetched, so the user
                    // is asked first.
                    boolean dllNeeded = !audioFile.exists();

                    // Without a bound service the tap only starts and binds it; no play call is
                    // made on this tap.
                    if (activity.isServiceBound) {
                        if (!audioService.isPlaying && !audioService.isLoading && dllNeeded) {
                            // The ayat file is not downloaded yet: ask before streaming it
                            LayoutInflater inflater = activity.getLayoutInflater();
                            View view = inflater.inflate(R.layout.view_my_dialog, null);

                            MaterialTextView txt_title = view.findViewById(R.id.dialog_title);
                            MaterialTextView txt_message = view.findViewById(R.id.dialog_message);
                            MaterialButton btn_positive = view.findViewById(R.id.dialog_btn_positive);
                            MaterialButton btn_neutral = view.findViewById(R.id.dialog_btn_neutral);
                            FrameLayout frameLayout = view.findViewById(R.id.dialog_ad_layout);

                            String title = activity.getString(R.string.audio_play_warning_title);
                            String message = activity.getString(R.string.audio_play_warning_message);
                            txt_title.setText(title);
                            txt_message.setText(message);
                            btn_positive.setText(activity.getString(R.string.text_btn_continue));
                            btn_neutral.setText(activity.getString(R.string.text_btn_cancel));

                            // A banner ad is added to the dialog's frame only when one has been
                            // loaded; otherwise the frame stays as inflated.
                            if (activity.adManager.dialogBannerAd != null) {
                                frameLayout.removeAllViews();
                                frameLayout.addView(activity.adManager.dialogBannerAd);
                            }

                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                            // Back presses and outside taps do not close it, so the user answers
                            // through its two buttons.
                            builder.setCancelable(false);
                            builder.setView(view);

                            AlertDialog dialog = builder.create();
                            dialog.show();

                            // Listeners are attached after show(); the positive one gets the ayat
                            // number read at click time.
                            btn_neutral.setOnClickListener(new DialogDismissListener(frameLayout, dialog, 0));
                            btn_positive.setOnClickListener(new ClickActionListener2(activity, frameLayout, dialog, ayatNumber));

                        } else {
                            audioService.play(ayatNumber, audioService.getLastPlayFrom());
                        }
                    } else {
                        activity.startService(activity.serviceIntent);
                        activity.bindService(activity.serviceIntent, activity.serviceConnection, Context.BIND_AUTO_CREATE);
                    }
                } else {
                    audioService.stop();
                }

                // Runs after every branch here, including the dialog, bind and stop paths.
                activity.updateControls();
                break;
            }

            case 1: {
                AyatAdapter adapter = (AyatAdapter) target;
                AyatAdapter.AyatViewHolder holder = (AyatAdapter.AyatViewHolder) data;
                int number = this.position;

                // Anchored on the row's options view, so the menu opens beside that row.
                PopupMenu popupMenu = new PopupMenu(adapter.activity, holder.optionsView);
                popupMenu.inflate(R.menu.menu_item_ayat);

                MenuItem mark = popupMenu.getMenu().findItem(R.id.menu_ayat_mark);

                // Juz mode hides share and bookmark; the mark item stays visible.
                if (adapter.mode.equals("juz")) {
                    popupMenu.getMenu().findItem(R.id.menu_ayat_share).setVisible(false);
                    popupMenu.getMenu().findItem(R.id.menu_ayat_bookmark).setVisible(false);
                }

                // Both surah and ayat must match the stored mark: with a mark at surah 2 ayat 255,
                // row 255 of surah 3 is not marked.
                boolean isMarked = (adapter.surahNumber == adapter.markedSurah) && (number == adapter.markedAyat);

                // One menu item serves as both mark and unmark; only its title changes.
                if (isMarked) {
                    mark = popupMenu.getMenu().findItem(R.id.menu_ayat_mark);
                    String title = adapter.activity.getString(R.string.quran_menu_ayat_unmark);
                    mark.setTitle(title);
                } else {
                    mark = popupMenu.getMenu().findItem(R.id.menu_ayat_mark);
                    String title = adapter.activity.getString(R.string.quran_menu_ayat_mark);
                    mark.setTitle(title);
                }
                // The listener receives the same ayat number used for the marked check.
                popupMenu.setOnMenuItemClickListener(new AyatMenuListener(adapter, number, holder));
                popupMenu.show();

                break;
            }

            case 2: {
                BookmarkAdapter adapter = (BookmarkAdapter) target;
                BookmarkAdapter.BookmarkViewHolder holder = (BookmarkAdapter.BookmarkViewHolder) data;

                // Uses the adapter's context and anchors the menu on the row's option view.
                PopupMenu popupMenu = new PopupMenu(adapter.context, holder.option);
                popupMenu.inflate(R.menu.menu_item_bookmark);

                // Only the adapter and row position reach the menu listener.
                popupMenu.setOnMenuItemClickListener(new BookmarkMenuListener(adapter, position));
                popupMenu.show();

                break;
            }

            case 3: {
                TrackAdapter adapter = (TrackAdapter) target;
                ArrayList surahIndexes = (ArrayList) this.data;
                int ayatNumber;

                // With a non-empty filtered list, position indexes that list and its entry is
                // treated as 1-based into the surah starts; with an empty list, position indexes
                // the starts directly.
                if (surahIndexes.size() > 0) {
                    // For example, an entry of 2 reads starts.get(1), while with an empty list,
                    // position 2 reads starts.get(2).
                    ayatNumber = adapter.data.starts.get((Integer) surahIndexes.get(position) - 1);
                } else {
                    ayatNumber = adapter.data.starts.get(position);
                }

                // Local audio is expected at "<filesDir>/<first ayat>.mp3", for example
                // "<filesDir>/8.mp3" for Al-Baqarah; a missing file is passed on as needing
                // download.
                String fileName = ayatNumber + ".mp3";
                String filePath = adapter.activity.getFilesDir() + "/" + fileName;
                File dataFile = new File(filePath);
                boolean dllNeeded = !dataFile.exists();

                ((ActivityTrack) adapter.activity).playSurah(ayatNumber, dllNeeded);

                break;
            }
        }
    }
}
