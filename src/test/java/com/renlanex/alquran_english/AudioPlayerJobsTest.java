/*
 * Drives the audio player screen and its ServiceAudio the way a user does: clicks, toolbar items,
 * dialog buttons and simulated calls, focus changes and broadcasts. The tests then check the
 * service's fields, the player's text and icons, the stored preferences, toasts and the posted
 * notification. setUp gives every media source a length of 1000 ms, so advancing the main looper
 * by that much completes one ayah. It also points streaming at STREAM. openPlayer and playStreamed
 * are static so AudioPlayerRulesTest can reuse them. Most tests call openPlayer and then
 * playStreamed, because their checks need a bound service that is playing.
 */
package com.renlanex.alquran_english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.ads.component.SurahData;

/** Issue 11: the audio player's jobs, done as a user does them. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerJobsTest
{
    /**
     * Base URL to which the service appends the ayah number and ".mp3", so ayah 1 becomes STREAM +
     * "1.mp3". ShadowMediaPlayer only records it as the data source.
     */
    static final String STREAM = "http://127.0.0.1:9/audio/";

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Gives the expected surah names by zero-based index, and each surah's first ayah number
     * through starts.
     */
    private final SurahData surahs = new SurahData();

    @Before
    public void setUp()
    {
        Screens.registerServices();
        // MediaInfo(1000, 0) means a duration of 1000 ms and no preparation delay. Each ayah
        // therefore prepares at once and completes after 1000 ms of looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // commit() writes synchronously, so the URL is stored before the player or service reads
        // it.
        app.getSharedPreferences("sp_audio", Context.MODE_PRIVATE).edit().putString("audio_stream_url", STREAM).commit();
    }

    /** Opens the player; the service it starts gets its start command as on a device. */
    static ActivityAudio openPlayer()
    {
        // Launching with an empty Bundle makes the player start ServiceAudio, which the shadow
        // records rather than runs.
        ActivityAudio player = Screens.launch(ActivityAudio.class, new Bundle());
        Intent started = shadowOf(player).getNextStartedService();
        assertEquals(ServiceAudio.class.getName(), started.getComponent().getClassName());
        // Robolectric does not deliver started-service commands itself, so the recorded intent is
        // passed by hand. This relies on audioService having been bound during the launch.
        player.audioService.onStartCommand(started, 0, 1);
        return player;
    }

    /** Taps play on a surah that is not downloaded and continues past the warning. */
    static void playStreamed(ActivityAudio player)
    {
        // With no local file for the ayah, tapping play shows a warning dialog. Its positive
        // button goes on to stream.
        player.findViewById(R.id.audio_btn_play).performClick();
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        warning.findViewById(R.id.dialog_btn_positive).performClick();
        // Screens.idle lets the work that follows the confirmation run before any assertion.
        Screens.idle();
    }

    private String shownText(ActivityAudio player)
    {
        return ((TextView) player.findViewById(R.id.audio_tv_surah_playing)).getText().toString();
    }

    /**
     * Compares icons by the drawable resource id they were created from, since the two drawable
     * states are otherwise hard to tell apart.
     */
    private int iconOf(ActivityAudio player, int id)
    {
        return shadowOf(((ImageView) player.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void toolbarAudioItemOpensThePlayerWithTheLastSession()
    {
        // Surah index 1 with ayah 8 is a stored session. Ayah 8 is the first ayah of surah index
        // 1, as the next-button test shows, and it should come back paused.
        app.getSharedPreferences("sp_audio", Context.MODE_PRIVATE).edit().putInt("last_play_surah", 1).putInt("last_play_ayat", 8).commit();
        ActivityMain main = Screens.launch(ActivityMain.class, new Bundle());
        // Selects the toolbar item the way the options menu would deliver it.
        main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.menu_toolbar_fragment_surah_audio));
        assertEquals(ActivityAudio.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A fresh player is launched; the main screen's intent is checked only for its target
        // class.
        ActivityAudio player = openPlayer();
        assertTrue(player.isServiceBound);
        assertEquals(app.getString(R.string.audio_text_audio_paused) + "\n" + surahs.getSurahName(1), shownText(player));
        assertEquals(8, player.audioService.ayatNumber);
        assertEquals(R.drawable.ic_baseline_play_circle_24, iconOf(player, R.id.audio_btn_play));
    }

    @Test
    public void playStreamsAfterTheWarningAndStops()
    {
        ActivityAudio player = openPlayer();
        playStreamed(player);
        ServiceAudio service = player.audioService;
        assertTrue(service.isPlaying);
        // With no saved session, playback starts at ayah 1 of surah index 0, so the source is
        // STREAM + "1.mp3".
        assertEquals(DataSource.toDataSource(STREAM + "1.mp3"), shadowOf(service.mediaPlayer).getDataSource());
        assertEquals(app.getString(R.string.audio_text_now_playing) + "\n" + surahs.getSurahName(0), shownText(player));
        assertEquals(R.drawable.ic_baseline_pause_circle_24, iconOf(player, R.id.audio_btn_play));

        // A second tap on the same button pauses, swapping the icon back and showing the paused
        // text.
        player.findViewById(R.id.audio_btn_play).performClick();
        assertFalse(service.isPlaying);
        assertEquals(R.drawable.ic_baseline_play_circle_24, iconOf(player, R.id.audio_btn_play));
        assertEquals(app.getString(R.string.audio_text_audio_paused) + "\n" + surahs.getSurahName(0), shownText(player));
    }

    @Test
    public void aCompletedAyahIsFollowedByTheNext()
    {
        ActivityAudio player = openPlayer();
        playStreamed(player);
        // After the 1000 ms length of ayah 1 the service moves on to ayah 2. It stores 2 as
        // last_play_ayat and sets lyricIndex to 1, the zero-based row of ayah 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        ServiceAudio service = player.audioService;
        assertTrue(service.isPlaying);
        assertEquals(DataSource.toDataSource(STREAM + "2.mp3"), shadowOf(service.mediaPlayer).getDataSource());
        assertEquals(2, app.getSharedPreferences("sp_audio", Context.MODE_PRIVATE).getInt("last_play_ayat", 0));
        assertEquals(1, service.lyricIndex);
    }

    @Test
    public void nextAndPreviousChangeTheSurahWhilePlaying()
    {
        ActivityAudio player = openPlayer();
        playStreamed(player);
        // Next from surah index 0 goes to surah index 1. Its first ayah is number 8, hence
        // "8.mp3".
        player.findViewById(R.id.audio_btn_next).performClick();
        Screens.idle();
        ServiceAudio service = player.audioService;
        assertEquals(1, service.surahIndex);
        assertTrue(service.isPlaying);
        assertEquals(DataSource.toDataSource(STREAM + "8.mp3"), shadowOf(service.mediaPlayer).getDataSource());
        assertEquals(app.getString(R.string.audio_text_now_playing) + "\n" + surahs.getSurahName(1), shownText(player));

        // Previous returns to surah index 0 at its first ayah, and playback keeps going.
        player.findViewById(R.id.audio_btn_prev).performClick();
        Screens.idle();
        assertEquals(0, service.surahIndex);
        assertEquals(1, service.ayatNumber);
        assertTrue(service.isPlaying);
    }

    @Test
    public void shuffleTogglesAndJumpsAtTheSurahsEnd()
    {
        // Ayah 7 is the last ayah of surah index 0, since index 1 starts at 8. So the first
        // completion reaches the end of the surah.
        app.getSharedPreferences("sp_audio", Context.MODE_PRIVATE).edit().putInt("last_play_ayat", 7).commit();
        ActivityAudio player = openPlayer();
        player.findViewById(R.id.audio_btn_shuffle).performClick();
        // Each toggle shows a toast of the shuffle label plus " ON" or " OFF", swaps the icon and
        // stores the state under "shuffle".
        assertEquals(app.getString(R.string.audio_text_shuffle) + " ON", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_baseline_shuffle_on_24, iconOf(player, R.id.audio_btn_shuffle));
        assertTrue(app.getSharedPreferences("sp_audio", Context.MODE_PRIVATE).getBoolean("shuffle", false));

        playStreamed(player);
        // With shuffle on, the end of the surah jumps to a random surah. So only the range 0 to
        // 113 and landing on that surah's first ayah can be asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        ServiceAudio service = player.audioService;
        assertTrue(service.surahIndex >= 0 && service.surahIndex <= 113);
        assertEquals(surahs.starts.get(service.surahIndex), (Integer) service.ayatNumber);

        player.findViewById(R.id.audio_btn_shuffle).performClick();
        assertEquals(app.getString(R.string.audio_text_shuffle) + " OFF", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_baseline_shuffle_24, iconOf(player, R.id.audio_btn_shuffle));
    }

    @Test
    public void lyricSheetSwitchesLyricsLiveSavesAndCancels() throws Exception
    {
        ActivityAudio player = openPlayer();
        // The sheet's switch turns lyrics on, the radio button picks Latin, and Save stores both
        // in sp_lyric.
        player.findViewById(R.id.audio_btn_show_lyric).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.dialog_setting_lyric_switch_enable).performClick();
        sheet.findViewById(R.id.dialog_setting_lyric_rb_option_latin).performClick();
        sheet.findViewById(R.id.dialog_setting_lyric_btn_save).performClick();
        Screens.idle();
        SharedPreferences lyric = app.getSharedPreferences("sp_lyric", Context.MODE_PRIVATE);
        assertTrue(lyric.getBoolean("lyric_enable", false));
        assertEquals("latin", lyric.getString("lyric_type", ""));
        RecyclerView lyrics = player.findViewById(R.id.audio_recyclerview_lyric);
        assertEquals(View.VISIBLE, lyrics.getVisibility());
        // The "\\A" delimiter makes Scanner return the whole raw JSON as one token. The list must
        // show one row per entry of data.ayat, with the first row's Latin text.
        String surah1 = new Scanner(app.getResources().openRawResource(R.raw.surah1), "UTF-8").useDelimiter("\\A").next();
        JSONArray ayat = new JSONObject(surah1).getJSONObject("data").getJSONArray("ayat");
        assertEquals(ayat.length(), lyrics.getAdapter().getItemCount());
        assertEquals(ayat.getJSONObject(0).getString("latin"), ((TextView) lyrics.getChildAt(0).findViewById(R.id.item_lyric)).getText().toString());

        // The same sheet opened from the toolbar applies the switch live, hiding the list at once.
        // Cancel restores the list and keeps the saved setting true.
        player.onOptionsItemSelected(new RoboMenuItem(R.id.menu_toolbar_audio_lyric));
        sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.dialog_setting_lyric_switch_enable).performClick();
        assertEquals(View.GONE, lyrics.getVisibility());
        sheet.findViewById(R.id.dialog_setting_lyric_btn_cancel).performClick();
        assertEquals(View.VISIBLE, lyrics.getVisibility());
        assertTrue(lyric.getBoolean("lyric_enable", false));

        playStreamed(player);
        // Once ayah 1 completes, row 1 takes the highlight colour and row 0 goes back to colour 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        int highlight = app.getColor(R.color.colorLyricHighlight);
        assertEquals(highlight, ((ColorDrawable) lyrics.getChildAt(1).getBackground()).getColor());
        assertEquals(0, ((ColorDrawable) lyrics.getChildAt(0).getBackground()).getColor());
    }

    @Test
    public void notificationShowsTheStateAndLeadsBackToThePlayer()
    {
        ActivityAudio player = openPlayer();
        playStreamed(player);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The service posts its notification under id 777. Its title and text follow the
        // now-playing label and the surah name, and its first action is the open button.
        Notification notification = shadowOf(manager).getNotification(777);
        assertEquals(app.getString(R.string.audio_text_now_playing), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(surahs.getSurahName(0), notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(app.getString(R.string.text_btn_open), notification.actions[0].title.toString());

        // Tapping the notification opens the splash screen. Its extras are carried through the
        // splash to the home screen, which then opens the player.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ActivitySplash.class.getName(), tap.getComponent().getClassName());
        ActivitySplash splash = Screens.launch(ActivitySplash.class, tap.getExtras());
        Intent main = shadowOf(splash).getNextStartedActivity();
        ActivityMain home = Screens.launch(ActivityMain.class, main.getExtras());
        assertEquals(ActivityAudio.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void callUnpluggedHeadphonesAndFocusLossPause()
    {
        ActivityAudio player = openPlayer();
        playStreamed(player);
        ServiceAudio service = player.audioService;
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

        // A ringing call pauses playback. Screens.idle delivers the call-state change first.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        Screens.idle();
        assertFalse(service.isPlaying);
        assertEquals(app.getString(R.string.audio_text_audio_paused) + "\n" + surahs.getSurahName(0), shownText(player));

        // Focus is restored through the listener of the service's latest focus request.
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(service.isPlaying);
        // ACTION_AUDIO_BECOMING_NOISY is the broadcast for audio output leaving the headphones,
        // and it pauses playback.
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        Screens.idle();
        assertFalse(service.isPlaying);

        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(service.isPlaying);
        // A transient focus loss pauses like the other two events, and it also leaves wasPaused
        // true.
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(service.isPlaying);
        assertTrue(service.wasPaused);
    }
}
