/*
 * Decides what plays after each ayat finishes in ServiceAudio. It first moves the ayat and lyric
 * counters forward. Then, depending on the last-play source from getLastPlayFrom, it either jumps
 * to the next favorite or, with shuffle on, to a random surah start. If the ayat number is still
 * at most 6236, playback goes on. Otherwise the position is reset for that source and saved, the
 * Wi-Fi lock and audio focus are released, and the notification and any attached screens are
 * refreshed.
 */
package app.quran.ui;

import android.content.Context;
import android.media.MediaPlayer;

import com.renlanex.alquran_english.ActivityAudio;
import com.renlanex.alquran_english.ActivityAudioFavorite;
import com.renlanex.alquran_english.ActivityTrack;
import com.renlanex.alquran_english.R;
import com.renlanex.alquran_english.ServiceAudio;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public final ServiceAudio service;

    public PlaybackCompletionListener(ServiceAudio service) {
        this.service = service;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        // Both counters move together so that the lyric row follows the ayat.
        service.ayatNumber = service.ayatNumber + 1;
        service.lyricIndex = service.lyricIndex + 1;

        int last = service.getLastPlayFrom();
        if (last != 0) {
            if (last == 1) {
                int number;
                // For source 1, reaching the next surah's first ayat, ayatStarts[lastPlaySurah +
                // 1], means the current favorite is done. For surah 113 there is no next start, so
                // 6237 is used instead.
                if (service.ayatNumber == (service.getLastPlaySurah() < 113 ? service.ayatStarts.get(service.getLastPlaySurah() + 1) : 6237)) {
                    // At the last favorite the number becomes 6237, which is above 6236 and so
                    // stops playback below. Otherwise it becomes the next favorite's ayat number.
                    if (service.favoriteIndex >= service.loadFavoriteKeys().size() - 1) {
                        number = 6237;
                    } else {
                        number = service.getFavoriteAyatNumbers().get(service.favoriteIndex + 1);
                    }
                    service.ayatNumber = number;
                }
            }
        } else if (service.getSharedPreferences("sp_audio", Context.MODE_PRIVATE).getBoolean("shuffle", false) && service.getLastPlaySurah() < 113 ? service.ayatNumber == service.ayatStarts.get(service.getLastPlaySurah() + 1) : service.getSharedPreferences("sp_audio", Context.MODE_PRIVATE).getBoolean("shuffle", false) && service.getLastPlaySurah() == 113 && service.ayatNumber > 6236) {
            // Math.random() is below 1, so the index runs from 0 to 113 inclusive, and it may pick
            // the surah that just finished.
            int surah = (int) (Math.random() * 114.0);
            service.ayatNumber = service.ayatStarts.get(surah);
        }

        if (service.ayatNumber <= 6236) {
            service.play(service.ayatNumber, service.getLastPlayFrom());
        } else {
            // Source 0 resets to ayat 1 of surah index 0 and source 1 resets to the first
            // favorite. Any other source keeps the current ayat and surah index.
            service.lyricIndex = 0;
            service.isPlaying = false;
            service.isLoading = false;
            int lastPlayFrom = service.getLastPlayFrom();
            if (lastPlayFrom != 0) {
                if (lastPlayFrom == 1) {
                    service.ayatNumber = service.getFavoriteAyatNumbers().get(0);
                    service.surahIndex = service.loadFavoriteKeys().get(0);
                    service.favoriteIndex = 0;
                }
            } else {
                service.ayatNumber = 1;
                service.surahIndex = 0;
            }

            // Saved after the reset, so the stored position is the reset one.
            service.saveLastPlayed(service.surahIndex, service.favoriteIndex, service.ayatNumber, service.lyricIndex, service.getLastPlayFrom());
            service.releaseWifiLock();
            service.abandonAudioFocus();

            service.updateNotification(service.getString(R.string.audio_text_audio_paused), service.surahNames.get(service.getLastPlaySurah()));
            ServiceAudio.AudioPlaybackCallback callback = service.audioPlaybackCallback;
            if (callback != null) {
                // Each callback is null when its screen is not attached, and each non-null one is
                // cast to its concrete activity type.
                callback.setCurrentSurah(service.surahIndex);
                ((ActivityAudio) service.audioPlaybackCallback).updateControls();
            }

            ServiceAudio.AudioTrackCallback trackCallback = service.trackCallback;
            if (trackCallback != null) {
                ((ActivityTrack) trackCallback).updatePlayerUi();
            }

            ServiceAudio.AudioFavoriteCallback favoriteCallback = service.favoriteCallback;
            if (favoriteCallback != null) {
                ((ActivityAudioFavorite) favoriteCallback).updatePlayerView();
            }
        }
    }
}
