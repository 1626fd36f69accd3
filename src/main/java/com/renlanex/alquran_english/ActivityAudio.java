/*
 * Drives the player screen: onStart both starts and binds ServiceAudio, and once the binder
 * arrives the connection callback wires the control buttons, loads the lyric state and registers
 * this activity as the service's playback callback, which onStop removes before unbinding.
 * updateControls chooses icons, progress visibility and the status text from the service's
 * isPlaying and isLoading flags and the "shuffle" preference, and it runs both on bind and on
 * resume. Lyrics come from one raw JSON resource per surah. They are shown or hidden according to
 * the "lyric_enable" and "lyric_type" preferences, which saveLyricSettings writes. Ads are
 * requested only when the premium flag is false.
 */
package com.renlanex.alquran_english;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.quran.ui.AudioCancelListener;
import app.quran.ui.AudioControlClickListener;
import app.quran.ui.AudioOptionClickListener;
import app.quran.ui.CheckedChangeHandler;
import app.quran.ui.ClickActionListener;
import app.quran.ui.LyricAdapter;
import app.quran.ui.LyricHighlighter;
import app.quran.ui.LyricOptionListener;
import app.quran.ui.MultiClickListener;
import app.quran.ui.NonScrollingLayoutManager;
import app.ads.component.SurahData;

/**
 * Player screen bound to ServiceAudio: it mirrors the play state and shows per-surah lyrics, and
 * it receives surah changes through AudioPlaybackCallback.
 */
public class ActivityAudio extends AppCompatActivity implements ServiceAudio.AudioPlaybackCallback {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Cached copies of the "lyric_type" and "lyric_enable" preferences, reloaded in onCreate and
     * refreshLyricState; showLyricSettings uses these cached values to preset the dialog.
     */
    public String lyricType;
    public boolean isLyricEnabled;
    /**
     * Zero-based surah index; showLyric adds 1 to build the resource name, so index 0 loads raw
     * "surah1".
     */
    public int currentSurahIndex;

    public ImageView trackButton;
    public ImageView shuffleButton;
    public ImageView playButton;
    public ImageView prevButton;
    public ImageView nextButton;

    public LinearLayoutManager lyricLayoutManager;
    public RecyclerView lyricRecyclerView;
    public LyricAdapter lyricAdapter;
    /**
     * One entry per ayat of the current surah in the chosen language; the list object is kept and
     * cleared on each load, while every successful load builds a new LyricAdapter over it.
     */
    public List<String> lyricLines;

    public MaterialTextView surahPlayingText;
    public ImageView logoView;
    public ProgressBar progressBar;
    public SurahData surahData;
    public Intent serviceIntent;

    public MaterialTextView showLyricButton;
    public SharedPreferences lyricPreferences;

    /**
     * Usable only while isServiceBound is true; the flag is set on connect and cleared on
     * disconnect and in onStop.
     */
    public ServiceAudio audioService;
    public boolean isServiceBound = false;

    public AdManager adManager;

    /**
     * The same connection object is passed to bindService in onStart and to unbindService in
     * onStop.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            ServiceAudio.AudioBinder binder = (ServiceAudio.AudioBinder) iBinder;
            audioService = binder.getService();
            isServiceBound = true;

            // Called here because the call from onResume can run before the binding completes,
            // when isServiceBound is still false and only the shuffle icon is updated.
            updateControls();

            if (isServiceBound) {
                // Also stores the preferences on the service as a side effect; the default ayat is
                // 1.
                int lastPlayAyat = (audioService.preferences = audioService.getSharedPreferences("sp_audio", MODE_PRIVATE))
                        .getInt("last_play_ayat", 1);
                // The local file name is the ayat number, e.g. ayat 5 gives "<filesDir>/5.mp3".
                String audioName = lastPlayAyat + ".mp3";
                String internalPath = getFilesDir() + "/" + audioName;
                File existsFile = new File(internalPath);

                // The play listener gets the last played ayat and its local file as they are at
                // bind time; they are not looked up again until the service connects again.
                playButton.setOnClickListener(new ClickActionListener(ActivityAudio.this, lastPlayAyat, existsFile));
                // AudioControlClickListener indices: 1 next, 2 previous, 3 shuffle, 4 track, and 0
                // for the show-lyric button set in onCreate.
                nextButton.setOnClickListener(new AudioControlClickListener(ActivityAudio.this, 1));
                prevButton.setOnClickListener(new AudioControlClickListener(ActivityAudio.this, 2));
            } else {
                showError(getString(R.string.text_error));
            }

            shuffleButton.setOnClickListener(new AudioControlClickListener(ActivityAudio.this, 3));
            trackButton.setOnClickListener(new AudioControlClickListener(ActivityAudio.this, 4));

            // Runs only after binding because refreshLyricState reads the last played surah from
            // audioService.
            refreshLyricState();

            // The callback is set last, so setCurrentSurah cannot fire before the buttons and lyric
            // state are ready; onStop clears it again before unbinding.
            audioService.audioPlaybackCallback = ActivityAudio.this;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            isServiceBound = false;
        }
    };

    @Override
    public void onBackPressed() {
        // The service was also started in onStart, so it outlives the unbind; back stops it only
        // when it is neither playing nor loading, which leaves active playback or loading running.
        if (isServiceBound) {
            if (!audioService.isPlaying && !audioService.isLoading) {
                audioService.stopSelf();
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            window.setStatusBarColor(Color.BLACK);
            window.setNavigationBarColor(Color.BLACK);
        }

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");

        surahData = new SurahData();

        logoView = findViewById(R.id.audio_quran_mp3_logo);
        serviceIntent = new Intent(this, ServiceAudio.class);

        playButton = findViewById(R.id.audio_btn_play);
        prevButton = findViewById(R.id.audio_btn_prev);
        nextButton = findViewById(R.id.audio_btn_next);
        shuffleButton = findViewById(R.id.audio_btn_shuffle);
        trackButton = findViewById(R.id.audio_btn_track);

        surahPlayingText = findViewById(R.id.audio_tv_surah_playing);
        progressBar = findViewById(R.id.audio_progress_bar);

        lyricLayoutManager = new NonScrollingLayoutManager(this, this, LinearLayoutManager.VERTICAL, false);
        lyricRecyclerView = findViewById(R.id.audio_recyclerview_lyric);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(lyricRecyclerView.getContext(), lyricLayoutManager.getOrientation());
        lyricRecyclerView.setLayoutManager(lyricLayoutManager);

        lyricRecyclerView.addItemDecoration(dividerItemDecoration);
        lyricLines = new ArrayList<>();
        lyricPreferences = getSharedPreferences("sp_lyric", MODE_PRIVATE);
        // Defaults when nothing is stored: lyrics off, Arabic text.
        isLyricEnabled = lyricPreferences.getBoolean("lyric_enable", false);
        lyricType = lyricPreferences.getString("lyric_type", "arabic");

        showLyricButton = findViewById(R.id.audio_btn_show_lyric);
        showLyricButton.setOnClickListener(new AudioControlClickListener(this, 0));

        adManager = new AdManager(this);
        // All six ad kinds are requested only for non-premium users, while resumeAds, pauseAds and
        // destroyAds are called for everyone.
        if (!getSharedPreferences("sp_premium_status", MODE_PRIVATE).getBoolean("is_premium", false)) {
            adManager.showMyAd();
            adManager.loadBannerAd();
            adManager.loadDialogBannerAd();
            adManager.loadRewardedAd();
            adManager.loadInterstitialAd();
            adManager.loadRewardedInterstitialAd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        adManager.resumeAds();

        // Refreshes the controls on each return; if the service is not bound yet, only the shuffle
        // icon changes.
        updateControls();

        MaterialTextView toolbarTitle = findViewById(R.id.toolbar_title);
        if (toolbarTitle != null) {
            boolean isPremium = getSharedPreferences("sp_premium_status", MODE_PRIVATE).getBoolean("is_premium", false);
            if (isPremium) {
                toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.my_ic_premium, 0);
            } else {
                toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onStop() {
        // Clearing the callback before unbinding means the service no longer holds this stopped
        // activity as its callback; the started service itself keeps running.
        if (isServiceBound) {
            audioService.audioPlaybackCallback = null;
            unbindService(serviceConnection);
            isServiceBound = false;
        }
        super.onStop();
    }

    /**
     * Undoes the view changes of showLyric: the list is hidden and the logo and show-lyric button
     * come back, while lyricLines is left as it is.
     */
    public final void hideLyric() {
        lyricRecyclerView.setVisibility(View.GONE);
        logoView.setVisibility(View.VISIBLE);
        showLyricButton.setVisibility(View.VISIBLE);
    }

    /**
     * Writes both preferences with apply and then calls refreshLyricState, which reads them
     * straight back; apply updates the in-memory preferences at once, so the refresh sees the new
     * values. Needs a bound service, because refreshLyricState uses audioService.
     */
    public final void saveLyricSettings(boolean isEnabled, String language) {
        SharedPreferences preferences = getSharedPreferences("sp_lyric", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("lyric_enable", isEnabled);
        editor.putString("lyric_type", language);
        editor.apply();
        refreshLyricState();
    }

    /**
     * The three service checks are separate ifs, not else-ifs: when playing and loading are both
     * true, the pause icon is set twice and the progress bar ends up visible; when loading without
     * playing, the status text keeps its previous value.
     */
    public final void updateControls() {
        if (getSharedPreferences("sp_audio", MODE_PRIVATE).getBoolean("shuffle", false)) {
            shuffleButton.setImageResource(R.drawable.ic_baseline_shuffle_on_24);
        } else {
            shuffleButton.setImageResource(R.drawable.ic_baseline_shuffle_24);
        }

        if (isServiceBound) {
            if (!audioService.isPlaying && !audioService.isLoading) {
                playButton.setImageResource(R.drawable.ic_baseline_play_circle_24);
                progressBar.setVisibility(View.GONE);
                String textLastPlay = getString(R.string.audio_text_audio_paused) + "\n" + surahData.getSurahName(audioService.getLastPlaySurah());

                // getLastPlayFrom() == 1 adds the favorite label between the status and the surah
                // name, giving three lines: paused text, favorite label, surah name.
                if (audioService.getLastPlayFrom() == 1) {
                    textLastPlay = getString(R.string.audio_text_audio_paused) + "\n" +
                            getResources().getString(R.string.audio_text_now_playing_favorite) + "\n" +
                            surahData.getSurahName(audioService.getLastPlaySurah());
                }

                surahPlayingText.setText(textLastPlay);
            }

            if (audioService.isPlaying) {
                playButton.setImageResource(R.drawable.ic_baseline_pause_circle_24);
                progressBar.setVisibility(View.GONE);
                String textNowPlay = getString(R.string.audio_text_now_playing) + "\n" + surahData.getSurahName(audioService.getLastPlaySurah());

                if (audioService.getLastPlayFrom() == 1) {
                    textNowPlay = getString(R.string.audio_text_now_playing) + "\n" +
                            getResources().getString(R.string.audio_text_now_playing_favorite) + "\n" +
                            surahData.getSurahName(audioService.getLastPlaySurah());
                }

                surahPlayingText.setText(textNowPlay);
            }

            if (audioService.isLoading) {
                playButton.setImageResource(R.drawable.ic_baseline_pause_circle_24);
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_audio, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Same stop rule as onBackPressed: the service is stopped only when it is bound and
        // neither playing nor loading.
        if (isServiceBound) {
            if (!audioService.isPlaying && !audioService.isLoading) {
                audioService.stopSelf();
            }
        }
        adManager.destroyAds();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        // Every item, including unmatched ones, is still passed on to the superclass call at the
        // end.
        if (id == R.id.menu_toolbar_audio_lyric) {
            showLyricSettings();
        } else if (id == R.id.menu_toolbar_audio_favorite) {
            Intent audioFavoriteIntent = new Intent(ActivityAudio.this, ActivityAudioFavorite.class);
            startActivity(audioFavoriteIntent);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        adManager.pauseAds();
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // startService runs before bindService so the service counts as started and not only
        // bound, and so it survives the unbind in onStop; BIND_AUTO_CREATE creates it if needed.
        startService(serviceIntent);
        bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * Requires audioService to be set; it is called from onServiceConnected and saveLyricSettings.
     * It reloads both lyric preferences into the cached fields, then either rebuilds the lyrics
     * for the last played surah or hides them.
     */
    public final void refreshLyricState() {
        currentSurahIndex = audioService.getLastPlaySurah();
        isLyricEnabled = lyricPreferences.getBoolean("lyric_enable", false);
        lyricType = lyricPreferences.getString("lyric_type", "arabic");

        if (isLyricEnabled) {
            showLyric(lyricType);
        } else {
            hideLyric();
        }
    }

    public final void showLyricSettings() {
        View settingView = getLayoutInflater().inflate(R.layout.view_settings_lyric, null);
        SwitchMaterial switchLyric = settingView.findViewById(R.id.dialog_setting_lyric_switch_enable);
        RadioGroup radioGroupLyricType = settingView.findViewById(R.id.dialog_setting_lyric_rb_group);
        RadioButton rbTypeArabic = settingView.findViewById(R.id.dialog_setting_lyric_rb_option_arabic);
        RadioButton rbTypeLatin = settingView.findViewById(R.id.dialog_setting_lyric_rb_option_latin);
        RadioButton rbTypeTranslation = settingView.findViewById(R.id.dialog_setting_lyric_rb_option_translation);

        BottomSheetDialog sheetDialog = new BottomSheetDialog(this);
        sheetDialog.setContentView(settingView);
        sheetDialog.setDismissWithAnimation(true);
        // A 0.25 dim keeps the player partly visible behind the sheet.
        sheetDialog.getWindow().setDimAmount(0.25f);
        sheetDialog.show();
        sheetDialog.setOnCancelListener(new AudioCancelListener(this));

        // The radio options are enabled only while lyrics are on; the switch listener is given the
        // three buttons.
        if (isLyricEnabled) {
            switchLyric.setChecked(true);
            rbTypeArabic.setEnabled(true);
            rbTypeLatin.setEnabled(true);
            rbTypeTranslation.setEnabled(true);
        } else {
            switchLyric.setChecked(false);
            rbTypeArabic.setEnabled(false);
            rbTypeLatin.setEnabled(false);
            rbTypeTranslation.setEnabled(false);
        }

        // A stored type outside the three known values leaves no option checked.
        switch (lyricType) {
            case "arabic":
                rbTypeArabic.setChecked(true);
                break;
            case "latin":
                rbTypeLatin.setChecked(true);
                break;
            case "translation":
                rbTypeTranslation.setChecked(true);
                break;
        }

        switchLyric.setOnCheckedChangeListener(new CheckedChangeHandler(this, rbTypeArabic, rbTypeLatin, rbTypeTranslation));
        radioGroupLyricType.setOnCheckedChangeListener(new LyricOptionListener(this));

        MaterialButton cancelButton = settingView.findViewById(R.id.dialog_setting_lyric_btn_cancel);
        cancelButton.setOnClickListener(new MultiClickListener(this, sheetDialog));
        MaterialButton okButton = settingView.findViewById(R.id.dialog_setting_lyric_btn_save);
        okButton.setOnClickListener(new AudioOptionClickListener(this, sheetDialog));
    }

    /**
     * Expects a JSON object whose "data" holds an "ayat" array, where each item has a string under
     * the language key, for example "arabic"; one line is added per ayat in array order.
     */
    public final void showLyric(String language) {
        JSONArray surahArray;
        JSONObject surahObject;
        String lyricSurah;
        final Resources resources = getResources();
        // currentSurahIndex 4 gives the name "surah5", which getIdentifier looks up among this
        // package's raw resources.
        final String nameResource = "surah" + (currentSurahIndex + 1);
        final int id = resources.getIdentifier(nameResource, "raw", getPackageName());

        String result = null;
        try {
            InputStream inputStream = resources.openRawResource(id);
            byte[] buffer = new byte[inputStream.available()];
            while (inputStream.read(buffer) != -1);
            inputStream.close();
            result = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }

        if (result != null) {
            try {
                // Cleared before parsing, so a JSONException partway through leaves only the lines
                // read so far, while the view falls back to the logo through hideLyric.
                lyricLines.clear();

                JSONObject rootObject = new JSONObject(result);
                JSONObject dataObject = rootObject.getJSONObject("data");
                surahArray = dataObject.getJSONArray("ayat");

                for (int index = 0; index < surahArray.length(); index++) {
                    surahObject = surahArray.getJSONObject(index);
                    lyricSurah = surahObject.getString(language);
                    lyricLines.add(lyricSurah);
                }

                lyricAdapter = new LyricAdapter(this, lyricLines, language);
                lyricRecyclerView.setAdapter(lyricAdapter);
                lyricRecyclerView.setVisibility(View.VISIBLE);
                logoView.setVisibility(View.GONE);
                showLyricButton.setVisibility(View.GONE);
                lyricAdapter.notifyDataSetChanged();

                // Reads "last_play_lyric" from the service's preferences (default 0), scrolls
                // there, then posts LyricHighlighter so it runs on a later UI pass, after the new
                // adapter and scroll have been applied.
                int lastLyric = (audioService.preferences = audioService.getSharedPreferences("sp_audio", MODE_PRIVATE))
                        .getInt("last_play_lyric", 0);
                lyricRecyclerView.scrollToPosition(lastLyric);
                lyricRecyclerView.post(new LyricHighlighter(this, lastLyric, 0));
                // Returning here skips the error path below, which runs when the file could not be
                // read or the JSON could not be parsed.
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        showError(getString(R.string.audio_failed_show_lyric));
        hideLyric();
    }

    /**
     * Needs a view with the id coordinator_layout in the current layout to anchor the snackbar.
     */
    public final void showError(String message) {
        Snackbar.make(
                findViewById(R.id.coordinator_layout),
                message,
                Snackbar.LENGTH_LONG
        ).show();
    }

    @Override
    public void setCurrentSurah(int surahIndex) {
        this.currentSurahIndex = surahIndex;
        if (isLyricEnabled) {
            String language = lyricPreferences.getString("lyric_type", "arabic");
            showLyric(language);
        }
    }
}
