/*
 * Checks the rules behind the player's jobs, reusing the setUp values and the openPlayer and
 * playStreamed helpers of AudioPlayerJobsTest. The rules cover a local file taking precedence over
 * streaming, an unreadable file, a missing network, the end of the last surah, shuffle at that end
 * and playing favourites. Each test seeds sp_audio, and sp_favorite_audio where needed, before
 * openPlayer. It then advances the looper in 1000 ms steps, one per ayah.
 */
package com.renlanex.alquran_english;

import static com.renlanex.alquran_english.AudioPlayerJobsTest.openPlayer;
import static com.renlanex.alquran_english.AudioPlayerJobsTest.playStreamed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.ads.component.SurahData;

/** Issue 11: the rules the audio player's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerRulesTest
{
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences audio = app.getSharedPreferences("sp_audio", Context.MODE_PRIVATE);
    /**
     * Index i holds the first ayah number of surah index i; for example, starts.get(1) is 8.
     */
    private final List<Integer> starts = new SurahData().starts;

    @Before
    public void setUp()
    {
        Screens.registerServices();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        audio.edit().putString("audio_stream_url", AudioPlayerJobsTest.STREAM).commit();
    }

    /**
     * Each 1000 ms of looper time finishes one ayah, given the media length set in setUp.
     */
    private static void listen(int millis)
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void tap(ActivityAudio player, int id)
    {
        player.findViewById(id).performClick();
        Screens.idle();
    }

    @Test
    public void aDownloadedAyahPlaysWithoutWarningAndStreamingNeedsANetwork() throws Exception
    {
        // An empty file named "1.mp3" in the files directory counts as ayah 1 being downloaded. No
        // warning dialog appears, the local path becomes the source and the same MediaPlayer is
        // reused.
        File local = new File(app.getFilesDir(), "1.mp3");
        new FileOutputStream(local).close();
        ActivityAudio player = openPlayer();
        MediaPlayer reused = player.audioService.mediaPlayer;
        tap(player, R.id.audio_btn_play);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(player.audioService.isPlaying);
        assertEquals(DataSource.toDataSource(local.getPath()), shadowOf(player.audioService.mediaPlayer).getDataSource());
        assertSame(reused, player.audioService.mediaPlayer);
        // This tap pauses, so the next one plays the same path again.
        tap(player, R.id.audio_btn_play);

        // A downloaded file the player cannot read stops with a message.
        ShadowMediaPlayer.addException(DataSource.toDataSource(local.getPath()), new IOException("unreadable"));
        tap(player, R.id.audio_btn_play);
        assertEquals(app.getString(R.string.text_error), ShadowToast.getTextOfLatestToast());
        assertFalse(player.audioService.isPlaying || player.audioService.isLoading);

        local.delete();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both a network without capabilities and no active network at all must lead to the
        // no-internet toast.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), null);
        playStreamed(player);
        assertEquals(app.getString(R.string.text_no_internet), ShadowToast.getTextOfLatestToast());
        // The reset ensures the second assertion sees a new toast rather than the first one.
        ShadowToast.reset();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        playStreamed(player);
        assertEquals(app.getString(R.string.text_no_internet), ShadowToast.getTextOfLatestToast());
        assertFalse(player.audioService.isPlaying);
    }

    @Test
    public void listPlayCrossesSurahsAndStopsAfterTheLastAyahAndNextPreviousStopAtTheEnds()
    {
        // Ayah 6230 completes into 6231, the first ayah of surah index 113. Next there has no
        // further surah, so it stays on 6231.
        audio.edit().putInt("last_play_ayat", 6230).commit();
        ActivityAudio player = openPlayer();
        ServiceAudio service = player.audioService;
        playStreamed(player);
        listen(1000);
        assertEquals(113, service.surahIndex);
        assertEquals(6231, service.ayatNumber);
        tap(player, R.id.audio_btn_next);
        assertEquals(6231, service.ayatNumber);
        assertTrue(service.isPlaying);

        // From 6231 playback reaches the end within 7000 ms. The service then stops, rewinds to
        // ayah 1 of surah index 0 and stores 1.
        listen(7000);
        assertFalse(service.isPlaying);
        assertEquals(1, service.ayatNumber);
        assertEquals(0, service.surahIndex);
        assertEquals(1, audio.getInt("last_play_ayat", 0));

        playStreamed(player);
        // Previous on surah index 0 stays on ayah 1 and keeps playing.
        tap(player, R.id.audio_btn_prev);
        assertEquals(1, service.ayatNumber);
        assertTrue(service.isPlaying);
    }

    @Test
    public void shuffleJumpsToAnotherSurahInsteadOfStoppingAtTheEnd()
    {
        // Starting on ayah 6236 of surah index 113 with shuffle on, the completion jumps to the
        // first ayah of a random surah instead of stopping.
        audio.edit().putInt("last_play_ayat", 6236).putInt("last_play_surah", 113).putBoolean("shuffle", true).commit();
        ActivityAudio player = openPlayer();
        ServiceAudio service = player.audioService;
        playStreamed(player);
        listen(1000);
        assertTrue(service.isPlaying);
        assertTrue(service.surahIndex >= 0 && service.surahIndex <= 113);
        assertEquals(starts.get(service.surahIndex), (Integer) service.ayatNumber);
    }

    @Test
    public void favouritesPlayInTurnNextPreviousStopAtTheEndsAndPlayStopsAfterTheLast()
    {
        // Surah indexes 2 and 5 are favourites, and last_play_from 1 plays them. The ayah before
        // starts.get(6) ends surah index 5, the second favourite, so favoriteIndex is 1.
        app.getSharedPreferences("sp_favorite_audio", Context.MODE_PRIVATE).edit().putInt("2", 2).putInt("5", 5).commit();
        audio.edit().putInt("last_play_from", 1).putInt("last_play_ayat", starts.get(6) - 1).commit();
        ActivityAudio player = openPlayer();
        ServiceAudio service = player.audioService;
        playStreamed(player);
        assertEquals(1, service.favoriteIndex);
        // When the last favourite finishes, playback stops and rewinds to the first favourite's
        // first ayah.
        listen(1000);
        assertFalse(service.isPlaying);
        assertEquals(starts.get(2), (Integer) service.ayatNumber);

        playStreamed(player);
        // Previous on the first favourite stays put, Next moves to the second, and Next on the
        // last stays there while playing.
        tap(player, R.id.audio_btn_prev);
        assertEquals(starts.get(2), (Integer) service.ayatNumber);
        tap(player, R.id.audio_btn_next);
        assertEquals(1, service.favoriteIndex);
        assertEquals(starts.get(5), (Integer) service.ayatNumber);
        tap(player, R.id.audio_btn_next);
        assertEquals(starts.get(5), (Integer) service.ayatNumber);
        assertTrue(service.isPlaying);
    }
}
