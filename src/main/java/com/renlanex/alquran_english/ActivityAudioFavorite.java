/*
 * Shows the user's favorite surahs from the sp_favorite_audio preferences in a list, lets the user
 * edit them through a multi-choice dialog, and plays them through the bound ServiceAudio. onStart
 * starts and binds the service. Once connected, the activity shows the service's playing or
 * loading state in the mini player, wires the play button and registers itself as the service's
 * favorite callback, which onStop clears before unbinding. Favorite ids are parsed from the
 * preference keys and sorted into favoriteIds, a list shared by reference with FavoriteAdapter, so
 * loadFavorites refreshes the adapter in place. Ads load only when the premium preference is false
 * or absent.
 */
package com.renlanex.alquran_english;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.ads.component.SurahData;

import app.quran.ui.ActionClickListener;
import app.quran.ui.CancelDialogListener;
import app.quran.ui.DialogClickAction;
import app.quran.ui.DismissClickListener;
import app.quran.ui.FavoriteAdapter;
import app.quran.ui.FavoriteChoiceListener;
import app.quran.ui.ClickActionListener2;

public class ActivityAudioFavorite extends AppCompatActivity
        implements ServiceAudio.AudioFavoriteCallback {
    public static final int DEFAULT_INDEX = 0;
    /**
     * The source code passed to the service when playing and saved as the last play source.
     * showMiniPlayer compares getLastPlayFrom against it, so playback started from another source
     * does not reveal this screen's mini player.
     */
    private static final int PLAY_FROM_FAVORITE = 1;
    public Intent serviceIntent;
    /**
     * Sorted favorite surah indices. The same list object is given to FavoriteAdapter, so it must
     * be changed in place and never replaced.
     */
    public ArrayList<Integer> favoriteIds;
    public AdManager adManager;

    public FavoriteAdapter favoritesAdapter;
    /**
     * Created each time the add dialog opens and kept public, so the dialog listeners built with
     * this activity can reach it.
     */
    public SharedPreferences.Editor favoritesEditor;

    public ServiceAudio audioService;
    /**
     * True from onServiceConnected until onStop or a disconnect. Every audioService access in
     * playFavorite and updatePlayerView is gated on it.
     */
    public boolean serviceBound = false;

    public MaterialTextView emptyText;
    public MaterialTextView nowPlayingText;
    public ImageView playButton;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_audio_favorite);

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");

        serviceIntent = new Intent(this, ServiceAudio.class);
        favoriteIds = new ArrayList<>();
        adManager = new AdManager(this);

        // The adapter wraps the still-empty list; loadFavorites fills it later and notifies the
        // adapter.
        favoritesAdapter = new FavoriteAdapter(this, favoriteIds, adManager);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this, RecyclerView.VERTICAL, false);

        RecyclerView favoritesView = findViewById(R.id.favorite_rv);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                favoritesView.getContext(),
                layoutManager.getOrientation());

        favoritesView.setLayoutManager(layoutManager);
        favoritesView.addItemDecoration(itemDecoration);
        favoritesView.setAdapter(favoritesAdapter);

        emptyText = findViewById(R.id.favorite_tv_no_favorite);
        nowPlayingText = findViewById(R.id.favorite_player_tv_now_playing);
        playButton = findViewById(R.id.favorite_player_btn_play);
        progressBar = findViewById(R.id.favorite_player_progressbar);

        // Must run after emptyText is looked up, because it toggles that view's visibility.
        loadFavorites();

        SharedPreferences premInfo = getSharedPreferences("sp_premium_status", MODE_PRIVATE);
        // A missing preference reads as false, so ads load until premium status is recorded.
        final boolean premium = premInfo.getBoolean("is_premium", false);

        if (!premium) {
            adManager.showMyAd();
            adManager.loadBannerAd();
            adManager.loadDialogBannerAd();
            adManager.loadRewardedAd();
            adManager.loadInterstitialAd();
            adManager.loadRewardedInterstitialAd();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_favorite, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menu_toolbar_favorite_add) {
            final SharedPreferences favPrefs = getSharedPreferences("sp_favorite_audio", MODE_PRIVATE);
            favoritesEditor = favPrefs.edit();

            // One slot per surah index from 0 to 113; a favorite id outside that range checks no
            // box. For favorites [1, 35], slots 1 and 35 become true and the rest stay false.
            boolean[] checkedItems = new boolean[114];
            Arrays.fill(checkedItems, false);
            for (int j = 0; j < favoriteIds.size(); j++) {
                int favId = favoriteIds.get(j);
                for (int i = 0; i < checkedItems.length; i++) {
                    if (favId == i)
                        checkedItems[i] = true;
                }
            }

            SurahData surahData = new SurahData();
            String[] surahNames = new String[surahData.surahNames.size()];
            // The names stay in SurahData order, so dialog row i lines up with checkedItems[i] and
            // with favorite id i.
            surahNames = surahData.surahNames.toArray(surahNames);

            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(ActivityAudioFavorite.this);
            // Multi-choice dialog of all surahs, favorites pre-checked
            builder.setTitle(getResources().getString(R.string.favorite_dialog_add_title));
            // Not cancelable, so the dialog closes only through Cancel or Save.
            builder.setCancelable(false);
            builder.setMultiChoiceItems(surahNames, checkedItems, new FavoriteChoiceListener(this));
            builder.setNegativeButton(getString(R.string.text_btn_cancel), CancelDialogListener.INSTANCE);
            builder.setPositiveButton(getString(R.string.text_btn_save), new DialogClickAction(this));
            builder.create().show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        adManager.resumeAds();
        // On the first resume serviceBound is still false and this does nothing;
        // onServiceConnected repeats the refresh once the service is reachable.
        updatePlayerView();

        MaterialTextView toolbarTitle = findViewById(R.id.toolbar_title);
        if (toolbarTitle != null) {
            SharedPreferences premInfo = getSharedPreferences(
                    "sp_premium_status", MODE_PRIVATE);
            final boolean premium = premInfo.getBoolean(
                    "is_premium", false);
            if (premium) {
                toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.my_ic_premium, 0);
            } else {
                toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onStop() {
        // The favorite callback is cleared before unbinding so the service stops reaching into this
        // activity once it is no longer visible. The flag is reset so a later onStart binds again.
        if (serviceBound) {
            audioService.favoriteCallback = null;
            unbindService(serviceConnection);
            serviceBound = false;
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        adManager.destroyAds();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        adManager.pauseAds();
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The service is started as well as bound, so it keeps running after onStop unbinds.
        startService(serviceIntent);
        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public final ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ServiceAudio.AudioBinder binder = (ServiceAudio.AudioBinder) service;
            audioService = binder.getService();
            serviceBound = true;

            // Now that audioService is set, the play icon, progress bar and label can show the
            // real service state.
            updatePlayerView();

            if (serviceBound) {
                playButton.setOnClickListener(new ActionClickListener(ActivityAudioFavorite.this));
            }

            showMiniPlayer();

            // Registered last, after the views already show the service state.
            audioService.favoriteCallback = ActivityAudioFavorite.this;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the flag is reset. audioService keeps its old reference, but the gated methods
            // stop using it.
            serviceBound = false;
        }
    };

    public void loadFavorites() {
        if (!favoriteIds.isEmpty()) {
            favoriteIds.clear();
        }

        final SharedPreferences favoritePrefs = getSharedPreferences(
                "sp_favorite_audio", MODE_PRIVATE);
        Map<String, ?> favorites = favoritePrefs.getAll();
        for (Map.Entry<String, ?> entry : favorites.entrySet()) {
            // Keys are surah indices stored as strings; a non-numeric key throws
            // NumberFormatException here.
            int favoriteId = Integer.parseInt(entry.getKey());
            favoriteIds.add(favoriteId);
        }

        if (!favorites.isEmpty()) {
            emptyText.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }

        // The preference map gives no useful order, so the ids are sorted ascending: keys "17",
        // "2", "5" become [2, 5, 17].
        Collections.sort(favoriteIds);

        favoritesAdapter.notifyDataSetChanged();
    }

    /**
     * index selects an entry of the service's favorite ayat list and must lie inside it. With
     * dialog false the item plays at once. With dialog true it plays at once only if audio is
     * already playing or loading; otherwise a warning dialog asks first.
     */
    public void playFavorite(int index, boolean dialog) {
        if (serviceBound) {
            final ArrayList<Integer> ayatNumbers = audioService.getFavoriteAyatNumbers();

            final boolean isPlaying = audioService.isPlaying;
            final boolean isLoading = audioService.isLoading;
            final int ayatNumber = ayatNumbers.get(index);

            if (isPlaying || isLoading) {
                // Resets the service's lyricIndex when switching away from audio already in
                // progress.
                audioService.lyricIndex = 0;
            }

            if (!dialog) {
                if (isPlaying || isLoading) {
                    audioService.play(ayatNumber, PLAY_FROM_FAVORITE);
                    audioService.saveLastPlayFrom(PLAY_FROM_FAVORITE);
                    showMiniPlayer();
                }

                if (!isPlaying && !isLoading) {
                    audioService.play(ayatNumber, PLAY_FROM_FAVORITE);
                    audioService.saveLastPlayFrom(PLAY_FROM_FAVORITE);
                    showMiniPlayer();
                }
            } else {
                if (isPlaying || isLoading) {
                    audioService.play(ayatNumber, PLAY_FROM_FAVORITE);
                    audioService.saveLastPlayFrom(PLAY_FROM_FAVORITE);
                    showMiniPlayer();
                }

                if (!isPlaying && !isLoading) {
                    View view = getLayoutInflater().inflate(R.layout.view_my_dialog, null);
                    MaterialTextView dialogTitle = view.findViewById(R.id.dialog_title);
                    MaterialTextView dialogMsg = view.findViewById(R.id.dialog_message);

                    dialogTitle.setText(getString(R.string.audio_play_warning_title));
                    dialogMsg.setText(getString(R.string.audio_play_warning_message));

                    MaterialButton continueBtn = view.findViewById(R.id.dialog_btn_positive);
                    MaterialButton cancelBtn = view.findViewById(R.id.dialog_btn_neutral);
                    continueBtn.setText(getString(R.string.text_btn_continue));
                    cancelBtn.setText(getString(R.string.text_btn_cancel));

                    FrameLayout dialogAdLayout = view.findViewById(R.id.dialog_ad_layout);
                    // The dialog banner is attached only if AdManager already holds one.
                    if (adManager.dialogBannerAd != null) {
                        dialogAdLayout.addView(adManager.dialogBannerAd);
                    }

                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(ActivityAudioFavorite.this);
                    builder.setCancelable(false);
                    builder.setView(view);
                    final AlertDialog warningDialog = builder.create();
                    warningDialog.show();

                    cancelBtn.setOnClickListener(new DismissClickListener(
                            dialogAdLayout, warningDialog, 0));

                    // Continue receives the resolved ayatNumber rather than the list index,
                    // together with the ad layout and the dialog.
                    continueBtn.setOnClickListener(new ClickActionListener2(
                            this, dialogAdLayout, warningDialog, ayatNumber));
                }
            }
        } else {
            // Without a connection the tap only starts and binds the service. Nothing is played
            // here, and onServiceConnected does not replay the request.
            startService(serviceIntent);
            bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Three independent checks. Idle shows the play icon and a paused label with the last surah's
     * name. Playing shows the pause icon and a now-playing label. Loading shows the pause icon
     * with the progress bar and leaves the label unchanged.
     */
    public void updatePlayerView() {
        if (serviceBound) {
            if (!audioService.isPlaying && !audioService.isLoading) {
                playButton.setImageResource(R.drawable.ic_baseline_play_circle_24);
                progressBar.setVisibility(View.GONE);
                final String text = getString(R.string.audio_text_audio_paused) + "\n" +
                        audioService.surahNames.get(audioService.getLastPlaySurah());
                nowPlayingText.setText(text);
            }

            if (audioService.isPlaying) {
                playButton.setImageResource(R.drawable.ic_baseline_pause_circle_24);
                progressBar.setVisibility(View.GONE);
                final String text = getString(R.string.audio_text_now_playing) + "\n" +
                        audioService.surahNames.get(audioService.getLastPlaySurah());
                nowPlayingText.setText(text);
            }

            if (audioService.isLoading) {
                playButton.setImageResource(R.drawable.ic_baseline_pause_circle_24);
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reads audioService directly, so call it only while bound. It reveals the player with a 400
     * ms slide from the bottom when favorites audio is playing or loading, and it never hides the
     * player.
     */
    public final void showMiniPlayer() {
        ConstraintLayout miniPlayer = findViewById(R.id.favorite_layout_mini_player);

        boolean isPlayingOrLoading = audioService.isLoading || audioService.isPlaying;

        if (isPlayingOrLoading && audioService.getLastPlayFrom() == PLAY_FROM_FAVORITE) {
            // Slide the mini player in from the bottom
            Transition transition = new Slide(Gravity.BOTTOM);
            transition.setDuration(400L);
            transition.addTarget(miniPlayer);
            TransitionManager.beginDelayedTransition((ViewGroup) miniPlayer.getParent(), transition);
            miniPlayer.setVisibility(View.VISIBLE);
        }
    }
}
