/*
 * Plays recitation audio one ayat file at a time through a single MediaPlayer: from a downloaded
 * mp3 in the app's files directory when one exists, and otherwise streamed over the network.
 * Activities bind through AudioBinder and call play, pause and stop directly. play maps the ayat
 * to a surah or favorite position, saves that as the last-played state in the sp_audio
 * preferences, refreshes the foreground notification and any registered activity, then prepares
 * the player asynchronously for the playback listeners. Audio focus changes, a noisy-audio
 * broadcast and the phone listener lead back into pause and stop. pausePosition and wasPaused let
 * a focus gain resume where a pause left off.
 */
package com.renlanex.alquran_english;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.ads.component.SurahData;

import app.quran.ui.PhoneCallListener;
import app.quran.ui.PlaybackCompletionListener;
import app.quran.ui.PlaybackErrorListener;
import app.quran.ui.PlaybackPreparedListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * Deprecation warnings are silenced because the older branches use NetworkInfo and the listener
 * form of abandonAudioFocus, and call state is watched through PhoneStateListener.
 */
@SuppressWarnings("deprecation")
public class ServiceAudio extends Service implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Handed out by onBind; its getService returns this instance, so a bound activity calls the
     * service's methods directly.
     */
    public final IBinder binder = new AudioBinder();
    public MediaPlayer mediaPlayer;

    /**
     * Global ayat number of the current track; it also names the mp3 file and the stream path, for
     * example ayat 8 is 8.mp3.
     */
    public int ayatNumber;
    /**
     * Index into ayatStarts and surahNames of the surah that contains ayatNumber, as play works it
     * out for the surah list.
     */
    public int surahIndex;
    /**
     * Position in the sorted favorite key list from loadFavoriteKeys, not a surah number.
     */
    public int favoriteIndex;
    /**
     * play resets this to 0 only when the ayat is the first of a surah; otherwise it keeps its
     * earlier value, which is saved with the rest.
     */
    public int lyricIndex;

    /**
     * play sets isLoading and clears isPlaying; pause and stop clear both, and a focus gain after
     * a pause sets isPlaying.
     */
    public boolean isPlaying = false;
    public boolean isLoading = false;

    /**
     * Created with each player in createMediaPlayer, acquired only before streaming, and released
     * by stop and onDestroy.
     */
    public WifiManager.WifiLock wifiLock;
    public final static int DEFAULT_INDEX = 0;
    public TelephonyManager telephonyManager;
    public PhoneStateListener phoneStateListener;
    public NotificationCompat.Builder notificationBuilder;
    public NotificationManagerCompat notificationManager;
    public SharedPreferences preferences;
    public ArrayList<String> surahNames;
    /**
     * First global ayat number of each surah, by surah index; play takes the last index whose
     * start is not above the ayat, so it reads the list as ascending.
     */
    public ArrayList<Integer> ayatStarts;
    /**
     * Each callback is null while no such activity is registered, and it is cast to one concrete
     * activity class before its update method is called, so any other implementation would fail
     * the cast.
     */
    public AudioPlaybackCallback audioPlaybackCallback;
    public AudioTrackCallback trackCallback;
    public AudioFavoriteCallback favoriteCallback;
    public AudioManager audioManager;
    /**
     * Playback position in milliseconds captured by pause; a focus gain seeks here before starting
     * again.
     */
    public int pausePosition;
    /**
     * Set by pause and cleared when a focus gain restarts the player or onStartCommand runs, so a
     * gain without an earlier pause does not start playback.
     */
    public boolean wasPaused;
    public boolean isActive = false;
    /**
     * Pauses when the system reports that audio is becoming noisy, such as headphones being
     * unplugged; nothing happens if the player is idle or absent.
     */
    public final BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                pause();
            }
        }
    };

    /**
     * Kept so that abandonAudioFocus on O and later passes back the same request object that
     * requestAudioFocus built.
     */
    public AudioFocusRequest audioFocusRequest;
    public class AudioBinder extends Binder {
        public ServiceAudio getService() {
            return ServiceAudio.this;
        }
    }

    /**
     * Pauses in place and keeps the position so a later focus gain can resume; the flags and the
     * notification are updated even when there is no player.
     */
    public void pause() {
        // do not change the code order
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            // Read after pausing, so the saved position is where sound actually stopped.
            pausePosition = mediaPlayer.getCurrentPosition();
            wasPaused = true;
        }

        isPlaying = false;
        isLoading = false;

        // The notification text names the surah saved by the last play call, read back from
        // preferences rather than from surahIndex.
        updateNotification(getString(R.string.audio_text_audio_paused), surahNames.get(getLastPlaySurah()));
        if (audioPlaybackCallback != null){((ActivityAudio) audioPlaybackCallback).updateControls();}
        if (trackCallback != null){((ActivityTrack) trackCallback).updatePlayerUi();}
        if (favoriteCallback != null){((ActivityAudioFavorite) favoriteCallback).updatePlayerView();}
    }

    // from: 0 plays from the surah list, 1 plays from the favorite list
    public void play(int ayat, int from) {
        // do not change the code order
        if (!(requestAudioFocus() == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)) {requestAudioFocus();}

        // The flags and ayat are set before the source is chosen, so the notification and
        // activities updated below already see this ayat with isLoading true.
        isLoading = true;
        isPlaying = false;
        ayatNumber = ayat;

        // Maps the ayat to a list position. With starts of 1, 8 and 294, ayat 10 gives surahIndex
        // 1; ayat 8 gives the same index, resets lyricIndex and tells the activity surah 1.
        switch (from) {
            case 0:
                // The loop does not break, so the last start at or below the ayat wins; an ayat
                // below every start leaves surahIndex at its old value.
                for (int i = 0; i < ayatStarts.size(); i++) {
                    if (ayatNumber >= ayatStarts.get(i)) {
                        surahIndex = i;
                    }
                    // set to 0 because we start from the beginning of surah so index must be 0
                    if (ayatNumber == ayatStarts.get(i)) {
                        lyricIndex = 0;
                        if (audioPlaybackCallback != null) {
                            audioPlaybackCallback.setCurrentSurah(i);
                        }
                    }
                }
                // Both indices are persisted; in this branch favoriteIndex is saved unchanged.
                saveLastPlayed(surahIndex, favoriteIndex, ayatNumber, lyricIndex, from);
                break;
            case 1:
                // Same search over the first ayat of each favorited surah, in ascending key order.
                // With favorites 2 and 5, an ayat between their two starts gives favoriteIndex 0.
                for (int i = 0; i < getFavoriteAyatNumbers().size(); i++) {
                    if (ayatNumber >= getFavoriteAyatNumbers().get(i)) {
                        favoriteIndex = i;
                    }
                    // set to 0 because we start from the beginning of surah so index must be 0
                    if (ayatNumber == getFavoriteAyatNumbers().get(i)) {
                        lyricIndex = 0;
                        if (audioPlaybackCallback != null) {
                            // The activity gets the surah key at this position, not the position
                            // itself.
                            audioPlaybackCallback.setCurrentSurah(loadFavoriteKeys().get(i));
                        }
                    }
                }
                // The saved surah is the favorite key at favoriteIndex, so the notification below
                // names that surah.
                saveLastPlayed(loadFavoriteKeys().get(favoriteIndex), favoriteIndex, ayatNumber, lyricIndex, from);
                break;
        }

        // update controls to inform user about playing audio
        updateNotification(getString(R.string.audio_text_now_playing), surahNames.get(getLastPlaySurah()));
        // Activities are refreshed before the source is prepared, so they see isLoading true while
        // preparation runs.
        if (audioPlaybackCallback != null) {((ActivityAudio) audioPlaybackCallback).updateControls();}
        if (trackCallback != null) {((ActivityTrack) trackCallback).updatePlayerUi();}
        if (favoriteCallback != null) {((ActivityAudioFavorite) favoriteCallback).updatePlayerView();}

        // The player is null after onDestroy has released it; createMediaPlayer builds a fresh one
        // together with a new wifi lock.
        if (mediaPlayer == null) {
            createMediaPlayer();
        }

        // Reset returns the player to the idle state, the only state in which setDataSource is
        // accepted, whatever state the previous track left it in.
        mediaPlayer.reset();

        // Files are looked up by global ayat number, the same names that
        // ServiceDownload.handleTrack deletes.
        String fileName = ayatNumber + ".mp3";
        String pathLocal = getFilesDir() + "/" + fileName;
        File mediaFile = new File(pathLocal);

        if (mediaFile.exists()) {
            // The reset player takes the local file as it takes a stream, so the prepared listener
            // below starts it, and a file it cannot read ends in the error listener.
            try {
                mediaPlayer.setDataSource(pathLocal);
                mediaPlayer.prepareAsync();
            } catch (IOException ex) {
                // The failure goes to the same error listener type the player uses, with
                // MEDIA_ERROR_IO as the extra code.
                new PlaybackErrorListener(this).onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
        } else {

            // No local file: the stream is tried only when a network is active.
            boolean isNetworkAvailable = false;

            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

            // On M and later only cellular, wifi and VPN transports count, and any other transport
            // such as ethernet is treated as no network; older releases accept any connected
            // active network.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network network = connectivityManager.getActiveNetwork();
                if (network != null) {
                    NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                    if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        isNetworkAvailable = true;
                    } else {
                        // A network whose capabilities are unknown counts as absent.
                        isNetworkAvailable = capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN));
                    }
                }
            } else {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                isNetworkAvailable = networkInfo != null && networkInfo.isConnected();
            }

            if (isNetworkAvailable) {
                // if audio is not downloaded, acquire wifi lock and stream from web
                if (wifiLock != null && !wifiLock.isHeld()) {
                    wifiLock.acquire();
                }
                // The base path comes from the audio_stream_url preference, with a built-in
                // default, and the ayat number and .mp3 are appended to it.
                String mp3Url = getSharedPreferences("sp_audio", MODE_PRIVATE).getString("audio_stream_url", "http://cdn.islamic.network/quran/audio/64/ar.alafasy/") + ayatNumber + ".mp3";
                try {
                    mediaPlayer.setDataSource(mp3Url);
                    mediaPlayer.prepareAsync();
                } catch (IOException ex) {
                    // A source that cannot be set ends like a failed stream: stopped, with a message.
                    ex.printStackTrace();
                    new PlaybackErrorListener(this).onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
                }
            } else {
                // With neither a file nor a network, the player stays reset without a data source
                // and the user only sees the toast.
                Toast.makeText(ServiceAudio.this, getResources().getString(R.string.text_no_internet), Toast.LENGTH_LONG).show();
            }
        }

        // do not change order
        mediaPlayer.setOnErrorListener(new PlaybackErrorListener(this));
        mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(this));
        mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
    }

    /**
     * stop and then reset leave the player idle, so the next play can set a new source; unlike
     * pause, this also gives up the wifi lock and audio focus.
     */
    public void stop() {
        // do not change the code order
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }

        isPlaying = false;
        isLoading = false;

        releaseWifiLock();

        abandonAudioFocus();

        // The paused title is reused for stopped playback.
        updateNotification(getString(R.string.audio_text_audio_paused), surahNames.get(getLastPlaySurah()));
        if (audioPlaybackCallback != null){((ActivityAudio) audioPlaybackCallback).updateControls();}
        if (trackCallback != null){((ActivityTrack) trackCallback).updatePlayerUi();}
        if (favoriteCallback != null){((ActivityAudioFavorite) favoriteCallback).updatePlayerView();}
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // A gain resumes only a paused track and restores full volume. A full loss stops and gives
        // up focus, a short loss pauses so the next gain resumes, and a loss that allows ducking
        // lowers the volume.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // resume only if audio was paused before
                if (wasPaused) {
                    if (mediaPlayer == null) { createMediaPlayer(); }
                    if (!(requestAudioFocus() == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)) {requestAudioFocus();}
                    if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                        // Seeking before start resumes from the pausePosition saved by pause.
                        mediaPlayer.seekTo(pausePosition);
                        mediaPlayer.start();
                        wasPaused = false;
                    }

                    // The flags are set even when the player was found already playing.
                    isPlaying = true;
                    isLoading = false;

                    // update UI to inform user about which surah playing
                    updateNotification(getString(R.string.audio_text_now_playing), surahNames.get(getLastPlaySurah()));
                    if (audioPlaybackCallback != null){((ActivityAudio) audioPlaybackCallback).updateControls();}
                    if (trackCallback != null){((ActivityTrack) trackCallback).updatePlayerUi();}
                    if (favoriteCallback != null){((ActivityAudioFavorite) favoriteCallback).updatePlayerView();}
                }

                // restore the volume to the original value
                mediaPlayer.setVolume(1.0f, 1.0f);
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                // stop also abandons focus, so after a full loss playback starts again only
                // through a new play call.
                stop();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // pause sets wasPaused, which lets the next AUDIOFOCUS_GAIN resume from
                // pausePosition.
                pause();
                break;
            // If we are allowed to duck, set the
            // volume to 10%
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Only a playing player is ducked; the AUDIOFOCUS_GAIN branch sets the volume back
                // to 1.0.
                if (mediaPlayer.isPlaying()) {mediaPlayer.setVolume(0.1f, 0.1f);}
                break;
        }
    }



    @Override
    public void onCreate() {
        // Sets up everything that play and updateNotification rely on: the surah tables,
        // call-state listening, the noisy receiver, the player, and the notification builder and
        // manager. It then enters the foreground.
        super.onCreate();
        SurahData surahData = new SurahData();
        // The casts require SurahData to hold its lists as ArrayList instances.
        surahNames = (ArrayList<String>) surahData.surahNames;
        ayatStarts = (ArrayList<Integer>) surahData.starts;
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        phoneStateListener = new PhoneCallListener(this);
        // Listening starts here and is stopped in onDestroy with LISTEN_NONE.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        // Unregistered in onDestroy.
        registerReceiver(noisyReceiver, filter);
        createMediaPlayer();

        Intent intent = new Intent(this, ActivitySplash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("target", "activity_audio");
        // Request code 888 with FLAG_UPDATE_CURRENT; the intent carries target activity_audio for
        // the splash screen, and FLAG_IMMUTABLE is required for pending intents on newer Android
        // releases.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,888,intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String notificationTitle = getString(R.string.audio_text_audio_paused);
        // Before any play has been saved, the stored surah defaults to 0, the first entry of
        // surahNames.
        int lastPlaySurah = getLastPlaySurah();
        String notificationText = surahNames.get(lastPlaySurah);

        // small icon, title, text, tap action, open button, no sound
        NotificationCompat.Builder builderNotification = new NotificationCompat.Builder(this, "ch777");
        builderNotification.setSmallIcon(R.mipmap.ic_launcher_round);
        builderNotification.setContentTitle(notificationTitle);
        builderNotification.setContentText(notificationText);
        builderNotification.setContentIntent(pendingIntent);
        // DEFAULT_INDEX, which is 0, is passed as the action icon, so the button has no icon
        // resource.
        builderNotification.addAction(DEFAULT_INDEX, getString(R.string.text_btn_open), pendingIntent);
        // No sound is set here or on the channel, so the repeated notify calls from
        // updateNotification stay silent.
        builderNotification.setSound(null);
        builderNotification.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        notificationBuilder = builderNotification;

        notificationManager = NotificationManagerCompat.from(this);

        // On O and later the channel ch777 must exist before the notification is posted, so it is
        // created before startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("ch777","Channel Audio", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // updateNotification reuses id 777, so every update replaces this notification.
        startForeground(777, notificationBuilder.build());
    }



    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Restores the last saved state each time the service is started; the ayat defaults to 1
        // and the indices to 0.
        preferences = getSharedPreferences("sp_audio", MODE_PRIVATE);
        ayatNumber = preferences.getInt("last_play_ayat", 1);
        surahIndex = getLastPlaySurah();
        lyricIndex = preferences.getInt("last_play_lyric", DEFAULT_INDEX);
        // The favourite default is the list position 0, the first favourite.
        favoriteIndex = preferences.getInt("last_play_surah_favorite", DEFAULT_INDEX);
        // Clearing the pause state keeps a later focus gain from resuming an old position.
        pausePosition = 0;
        wasPaused = false;
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Surah numbers are the keys of sp_favorite_audio, parsed as integers and sorted ascending.
     * The values are ignored, an empty store gives an empty list, and a key that is not a number
     * throws NumberFormatException.
     */
    public ArrayList<Integer> loadFavoriteKeys() {
        ArrayList<Integer> favoriteKeys = new ArrayList<>();
        SharedPreferences prefs = getSharedPreferences("sp_favorite_audio", MODE_PRIVATE);
        Map<String, ?> favorites = prefs.getAll();
        for (Map.Entry<String, ?> entry : favorites.entrySet()) {
            String favoriteKey = entry.getKey();
            favoriteKeys.add(Integer.parseInt(favoriteKey));
        }
        Collections.sort(favoriteKeys);
        return favoriteKeys;
    }

    /**
     * Turns each favorite key, used as a surah index, into that surah's first ayat through
     * ayatStarts; the result follows ascending key order, which play's search depends on.
     */
    public ArrayList<Integer> getFavoriteAyatNumbers() {
        ArrayList<Integer> ayatNumbers = new ArrayList<>();
        for (int i = 0; i < loadFavoriteKeys().size(); i++) {
            ayatNumbers.add(ayatStarts.get(loadFavoriteKeys().get(i)));
        }
        return ayatNumbers;
    }

    /**
     * Returns 0, the surah list, when nothing has been saved.
     */
    public int getLastPlayFrom() {
        preferences = getSharedPreferences("sp_audio", MODE_PRIVATE);
        return preferences.getInt("last_play_from", 0);
    }

    public int getLastPlaySurah() {
        preferences = getSharedPreferences("sp_audio", MODE_PRIVATE);
        return preferences.getInt("last_play_surah", 0);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Service.onUnbind returns false, so onRebind is not called for later binds.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * Releasing and nulling the player makes a later play build a new one. The receiver registered
     * in onCreate is unregistered here, and the notification is removed along with the foreground
     * state.
     */
    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (phoneStateListener != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        releaseWifiLock();
        abandonAudioFocus();
        unregisterReceiver(noisyReceiver);
        stopForeground(true);
        stopSelf();
        super.onDestroy();
    }

    /**
     * Each call creates a new player and a new wifi lock and stores them in the fields; the
     * partial wake lock keeps the CPU running while the player plays with the screen off.
     */
    public void createMediaPlayer() {

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
        mediaPlayer.setAudioAttributes(
                new AudioAttributes
                        .Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build());

        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        // High-performance mode keeps wifi from dropping into a low-power state while streaming.
        wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "mylock");
    }

    /**
     * The isHeld check is needed because releasing a reference-counted lock that is not held
     * throws.
     */
    public final void releaseWifiLock() {
        if (wifiLock != null && wifiLock.isHeld()) {
            wifiLock.release();
        }
    }

    /**
     * Does nothing until requestAudioFocus has fetched audioManager; on O and later the request
     * built there must be passed back.
     */
    public final void abandonAudioFocus() {
        if (audioManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (audioFocusRequest != null) {
                    audioManager.abandonAudioFocusRequest(audioFocusRequest);
                }
            } else {
                audioManager.abandonAudioFocus(this);
            }
        }
    }

    /**
     * Builds a fresh request on each call and replaces audioFocusRequest. Delayed gain is
     * accepted, so on O and later the result may be AUDIOFOCUS_REQUEST_DELAYED, with the gain
     * arriving later through onAudioFocusChange.
     */
    public final int requestAudioFocus() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest.Builder audioFocusRequestBuilder = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(this)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setUsage(AudioAttributes.USAGE_MEDIA).build());
            audioFocusRequest = audioFocusRequestBuilder.build();
            result = audioManager.requestAudioFocus(audioFocusRequest);
        } else {
            result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        return result;
    }

    /**
     * Writes all five values in one edit, and apply commits them in the background. The parameters
     * shadow the fields of the same names, which are not changed here.
     */
    public void saveLastPlayed(int surahIndex, int favoriteIndex, int ayatNumber, int lyricIndex, int from) {
        preferences = getSharedPreferences("sp_audio", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("last_play_surah", surahIndex);
        editor.putInt("last_play_ayat", ayatNumber);
        editor.putInt("last_play_lyric", lyricIndex);
        editor.putInt("last_play_from", from);
        editor.putInt("last_play_surah_favorite", favoriteIndex);
        editor.apply();
    }

    /**
     * Changes only the stored source and leaves the other saved values as they are.
     */
    public void saveLastPlayFrom(int from) {
        SharedPreferences prefs = getSharedPreferences("sp_audio", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("last_play_from", from);
        editor.apply();
    }

    /**
     * Needs the builder and manager set up in onCreate; it reposts id 777 with the new title and
     * text.
     */
    public final void updateNotification(String title, String text) {
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(text);
        notificationManager.notify(777, notificationBuilder.build());
    }

    /**
     * Receives the surah index when play starts a surah from its first ayat.
     */
    public interface AudioPlaybackCallback {
        void setCurrentSurah(int surahIndex);
    }

    /**
     * Has no methods; pause, play and stop cast a registered instance to ActivityTrack to refresh
     * it.
     */
    public interface AudioTrackCallback {
    }

    /**
     * Has no methods; pause, play and stop cast a registered instance to ActivityAudioFavorite to
     * refresh it.
     */
    public interface AudioFavoriteCallback {
    }

}
