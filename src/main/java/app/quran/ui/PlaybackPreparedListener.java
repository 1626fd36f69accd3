/*
 * Starts playback once the MediaPlayer is prepared and marks the service as playing and not
 * loading. It then refreshes every attached screen. When lyrics are enabled, the audio screen also
 * scrolls its lyric list to the current line and highlights it.
 */
package app.quran.ui;

import android.media.MediaPlayer;

import com.renlanex.alquran_english.ActivityAudio;
import com.renlanex.alquran_english.ActivityAudioFavorite;
import com.renlanex.alquran_english.ActivityTrack;
import com.renlanex.alquran_english.ServiceAudio;

public final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {

    public final ServiceAudio service;

    public PlaybackPreparedListener(ServiceAudio service) {
        this.service = service;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        service.mediaPlayer.start();
        // The flags are set before the screens are refreshed below, so they read the playing
        // state.
        service.isPlaying = true;
        service.isLoading = false;

        ServiceAudio.AudioPlaybackCallback callback = service.audioPlaybackCallback;
        if (callback != null) {
            ActivityAudio activity = (ActivityAudio) callback;
            activity.updateControls();
            int index = service.lyricIndex;
            if (activity.isLyricEnabled) {
                activity.lyricRecyclerView.scrollToPosition(index);
                // The highlight is posted after scrollToPosition so that it runs once the target
                // row can be laid out. If run at once, findViewByPosition could return null for
                // that row and leave it unhighlighted.
                activity.lyricRecyclerView.post(new LyricHighlighter(activity, index, 0));
            }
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
