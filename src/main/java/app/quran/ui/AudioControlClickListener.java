/*
 * Acts on taps in the audio screen by working directly on the activity's bound audio service and
 * views. Next and previous pick a new starting ayat, then stop, clear the pause position and play
 * again with the same source. When the last play source is 0 the ayat comes from the surah start
 * list indexed by surahIndex; when it is 1 it comes from the favorite ayat list indexed by
 * favoriteIndex. Shuffle flips the "shuffle" flag in the "sp_audio" preferences, swaps the button
 * icon and shows a toast. Next and previous refresh the controls on every exit.
 */
package app.quran.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.renlanex.alquran_english.ActivityAudio;
import com.renlanex.alquran_english.ActivityTrack;
import com.renlanex.alquran_english.R;
import com.renlanex.alquran_english.ServiceAudio;

/**
 * Click handler for the audio screen's controls; the action code picked at construction decides
 * which control this is: 0 lyric settings, 1 next, 2 previous, 3 shuffle toggle, any other value opens
 * the track list.
 */
public final class AudioControlClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Supplies the audio service, the shuffle button and updateControls; the service must already
     * be set before a next or previous tap.
     */
    public final ActivityAudio activity;

    public AudioControlClickListener(ActivityAudio activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                this.activity.showLyricSettings();
                break;
            }
            case 1: {
                // Skip to the next surah, either in surah order or in the playlist
                ServiceAudio audioService = activity.audioService;
                // Nothing changes while stopped; the tap only refreshes the controls.
                if (audioService.isPlaying) {
                    int playFrom = audioService.getLastPlayFrom();
                    int nextAyat;
                    // Source 0 steps through surahs and source 1 through favorites; any other
                    // source has no next item and leaves playback running as it was.
                    if (playFrom != 0) {
                        if (playFrom != 1) {
                            activity.updateControls();
                            return;
                        }
                        // The last favorite has been reached: with 5 favorites, index 4 is >= 4.
                        // An empty list gives a bound of -1, so it also stops here.
                        if (audioService.favoriteIndex >= audioService.getFavoriteAyatNumbers().size() - 1) {
                            activity.updateControls();
                            return;
                        }
                        nextAyat = audioService.getFavoriteAyatNumbers().get(audioService.favoriteIndex + 1);
                    } else {
                        int surahIndex = audioService.surahIndex;
                        // The guard caps the lookup at ayatStarts.get(113); for example,
                        // surahIndex 1 reads entry 2, the first ayat of the following surah.
                        if (surahIndex >= 113) {
                            activity.updateControls();
                            return;
                        }
                        nextAyat = audioService.ayatStarts.get(surahIndex + 1);
                    }
                    // The new surah's first ayat must be stored before stop() and play(), because
                    // play reads ayatNumber back from the service.
                    audioService.ayatNumber = nextAyat;
                    audioService.stop();
                    // Cleared between stop() and play() so the old track's saved position is not
                    // carried into the new one.
                    audioService.pausePosition = 0;
                    // Passing the same source keeps the session in surah or favorites mode.
                    audioService.play(audioService.ayatNumber, audioService.getLastPlayFrom());
                }
                activity.updateControls();
                break;
            }
            case 2: {
                // Go back to the previous surah, either in surah order or in the playlist
                ServiceAudio audioService = activity.audioService;
                if (audioService.isPlaying) {
                    int playFrom = audioService.getLastPlayFrom();
                    int previousAyat;
                    if (playFrom != 0) {
                        if (playFrom != 1) {
                            activity.updateControls();
                            return;
                        }
                        // At favorite index 0 there is nothing earlier; this also covers an empty
                        // list left at index 0.
                        if (audioService.favoriteIndex <= 0) {
                            activity.updateControls();
                            return;
                        }
                        previousAyat = audioService.getFavoriteAyatNumbers().get(audioService.favoriteIndex - 1);
                    } else {
                        int surahIndex = audioService.surahIndex;
                        // Index 0 has no earlier surah; for example, surahIndex 3 reads
                        // ayatStarts.get(2).
                        if (surahIndex <= 0) {
                            activity.updateControls();
                            return;
                        }
                        previousAyat = audioService.ayatStarts.get(surahIndex - 1);
                    }
                    audioService.ayatNumber = previousAyat;
                    audioService.stop();
                    audioService.pausePosition = 0;
                    audioService.play(audioService.ayatNumber, audioService.getLastPlayFrom());
                }
                activity.updateControls();
                break;
            }
            case 3: {
                SharedPreferences sharedPreferences = activity.getSharedPreferences("sp_audio", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                StringBuilder builder;
                String state;
                // Defaults to false, so the first tap on a fresh preferences file turns shuffle
                // on.
                if (sharedPreferences.getBoolean("shuffle", false)) {
                    editor.putBoolean("shuffle", false);
                    activity.shuffleButton.setImageResource(R.drawable.ic_baseline_shuffle_24);
                    builder = new StringBuilder();
                    builder.append(activity.getResources().getString(R.string.audio_text_shuffle));
                    state = " OFF";
                } else {
                    editor.putBoolean("shuffle", true);
                    activity.shuffleButton.setImageResource(R.drawable.ic_baseline_shuffle_on_24);
                    builder = new StringBuilder();
                    builder.append(activity.getResources().getString(R.string.audio_text_shuffle));
                    state = " ON";
                }
                // The text is the shuffle label followed by " ON" or " OFF", matching the value
                // just written.
                Toast.makeText(activity, builder.append(state).toString(), Toast.LENGTH_SHORT).show();
                // apply() persists in the background; the icon and toast already show the new
                // value.
                editor.apply();
                break;
            }
            default: {
                activity.startActivity(new Intent(activity, ActivityTrack.class));
            }
        }
    }
}
