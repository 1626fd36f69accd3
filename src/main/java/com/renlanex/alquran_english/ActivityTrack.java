/*
 * Lists the surahs in a vertical RecyclerView, filters them from a toolbar search, and drives a
 * bottom mini player and a download progress frame from two bound services. onStart starts and
 * binds ServiceAudio and ServiceDownload; each connection callback stores the service, sets its
 * bound flag and registers this activity as the service's callback, and onStop clears those
 * callbacks and unbinds. The search text lives in searchQuery, is saved across recreation and is
 * reapplied once the options menu exists. playSurah either shows a warning dialog or asks the
 * audio service to play and then reveals the mini player, while updatePlayerUi mirrors the
 * service's isPlaying and isLoading flags.
 */
package com.renlanex.alquran_english;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import java.util.ArrayList;
import java.util.Objects;

import app.quran.ui.ActionClickListener;
import app.quran.ui.ClickActionListener2;
import app.quran.ui.DialogDismissListener;
import app.quran.ui.SearchFilter;
import app.quran.ui.TrackAdapter;
import app.quran.ui.VisibilityRunnable;

import app.ads.component.SurahData;

/**
 * Implements both service callback interfaces so each service can call back through the
 * trackCallback or listener field that the matching connection sets to this activity.
 */
public class ActivityTrack extends AppCompatActivity implements ServiceAudio.AudioTrackCallback, ServiceDownload.DownloadCallback {
    public static final int DEFAULT_MODE = 0;
    /**
     * Set true in onServiceConnected and false in onServiceDisconnected or onStop; playSurah and
     * updatePlayerUi read audioService only while this is true.
     */
    public boolean audioBound = false;
    public boolean downloadBound = false;
    public SearchView searchView;
    public MaterialToolbar toolbar;
    public TrackAdapter surahAdapter;
    public AdManager adManager;
    /**
     * Null until a saved query is restored or the user types; set to "" when back closes the
     * search, and onSaveInstanceState skips null and empty values.
     */
    public String searchQuery;
    public SurahData surahData;
    public ArrayList<Integer> surahIndexes;
    public ArrayList<String> surahNames;
    // AUDIO
    public Intent audioIntent;
    public ServiceAudio audioService;
    // Download
    public Intent downloadIntent;
    public ServiceDownload downloadService;
    // Now playing / currently paused
    public MaterialTextView nowPlayingText;
    // Mini player bottom bar
    public ImageView playButton;
    public ProgressBar progressBar;
    public final ServiceConnection audioConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The cast holds because audioConnection is only ever bound with audioIntent, which
            // targets ServiceAudio.
            ServiceAudio.AudioBinder audioBinder = (ServiceAudio.AudioBinder) binder;
            audioService = audioBinder.getService();
            audioBound = true;

            // Update player UI
            updatePlayerUi();

            // Play button action
            if (audioBound) {
                playButton.setOnClickListener(new ActionClickListener(ActivityTrack.this));
            }

            // Show bottom bar
            showMiniPlayer();

            // Link callback
            audioService.trackCallback = ActivityTrack.this;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Android calls this only when the service is lost unexpectedly, not on unbindService,
            // so onStop clears the flag itself; audioService keeps its old reference but the false
            // flag blocks the guarded methods.
            audioBound = false;
        }
    };
    public final ServiceConnection downloadConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // reference to surah-download-service
            ServiceDownload.DownloadBinder downloadBinder = (ServiceDownload.DownloadBinder) binder;
            downloadService = downloadBinder.getDownloadService();
            // The download flag is guarded the same way, so onStop unbinds only a connection that
            // actually completed.
            downloadBound = true;

            // save activity reference to download-service
            downloadService.listener = ActivityTrack.this;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            downloadBound = false;
        }
    };

    @Override
    public void onBackPressed() {
        // Back first collapses an open search and forgets its text; only a closed search lets back
        // leave the activity.
        if (searchView != null && !searchView.isIconified()) {
            searchView.setIconified(true);
            searchQuery = "";
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track);

        // Set status+navigation bar color for older devices
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Only below API 23 (M); newer versions keep the theme's bar colors.
            getWindow().setStatusBarColor(Color.BLACK);
            getWindow().setNavigationBarColor(Color.BLACK);
        }

        // For searching
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Throws if no action bar exists, which cannot happen after setSupportActionBar on a found
        // toolbar; the title is blanked on the action bar itself.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");

        // Set service intents
        audioIntent = new Intent(this, ServiceAudio.class);
        // Both intents are kept in fields because onStart and the unbound branch of playSurah
        // start and bind with them again.
        downloadIntent = new Intent(this, ServiceDownload.class);

        surahIndexes = new ArrayList<>();
        surahNames = new ArrayList<>();
        surahData = new SurahData();

        nowPlayingText = findViewById(R.id.track_player_tv_now_playing);
        playButton = findViewById(R.id.track_player_btn_play);
        progressBar = findViewById(R.id.track_player_progressbar);

        // The adapter gets the activity, and SearchFilter later filters this same adapter
        // instance.
        surahAdapter = new TrackAdapter(this);
        RecyclerView surahRecyclerView = findViewById(R.id.track_recycler_view_surah);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        surahRecyclerView.setLayoutManager(layoutManager);
        surahRecyclerView.addItemDecoration(new DividerItemDecoration(surahRecyclerView.getContext(), layoutManager.getOrientation()));
        surahRecyclerView.setAdapter(surahAdapter);

        // Ads
        adManager = new AdManager(this);
        // Ads load only when the premium flag is false; onResume reads the same preference again
        // to toggle the premium icon.
        if (!getSharedPreferences("sp_premium_status", MODE_PRIVATE).getBoolean("is_premium", false)) {
            adManager.showMyAd();
            adManager.loadBannerAd();
            adManager.loadDialogBannerAd();
            adManager.loadRewardedAd();
            adManager.loadInterstitialAd();
            adManager.loadRewardedInterstitialAd();
        }

        if (savedInstanceState != null) {
            // Only stored here, because the SearchView does not exist until onCreateOptionsMenu
            // inflates the menu and applies the query.
            searchQuery = savedInstanceState.getString("search_query");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_toolbar_track, menu);
        MenuItem item = menu.findItem(R.id.menu_toolbar_track_search);
        searchView = (SearchView) item.getActionView();

        // openSearch calls setQuery before it installs its text listener, so the restored text
        // never reaches that listener; the filter is therefore applied directly here, and
        // clearFocus keeps the keyboard closed after recreation.
        if (searchQuery != null && !searchQuery.isEmpty()) {
            openSearch(searchQuery);
            new SearchFilter(surahAdapter).filter(searchQuery);
            searchView.clearFocus();
        }

        return true;
    }

    @Override
    public void onResume() {
        // On the first resume the services are usually not bound yet, so updatePlayerUi does
        // nothing here and onServiceConnected calls it again.
        super.onResume();
        // onResume calls resumeAds and onPause calls pauseAds, so the banners run only while the
        // screen is shown.
        adManager.resumeAds();
        updatePlayerUi();

        // Show / hide premium icon
        MaterialTextView toolbarTitle = findViewById(R.id.toolbar_title);
        // Null-checked because the toolbar title view is looked up by id each time; the end
        // drawable is set or cleared on every resume so a premium change shows on return.
        if (toolbarTitle != null) {
            if (getSharedPreferences("sp_premium_status", MODE_PRIVATE).getBoolean("is_premium", false)) {
                toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.my_ic_premium, 0);
            } else {
                toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onStop() {
        // The callback is cleared before unbinding so the service keeps no reference to a stopped
        // activity.
        if (audioBound) {
            audioService.trackCallback = null;
            unbindService(audioConnection);
            audioBound = false;
        }

        if (downloadBound) {
            downloadService.listener = null;
            unbindService(downloadConnection);
            downloadBound = false;
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Ads are torn down before the activity is destroyed; onPause and onResume only pause and
        // resume them.
        adManager.destroyAds();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the search with the current query, which may be null on a fresh start; the item is
        // still passed to super.
        if (item.getItemId() == R.id.menu_toolbar_track_search) {
            // Search
            openSearch(searchQuery);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Ads
        adManager.pauseAds();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Empty or null queries are not saved, so a restored activity then leaves searchQuery null
        // and opens no search.
        if (searchQuery != null && !searchQuery.isEmpty()) {
            outState.putString("search_query", searchQuery);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Audio service
        startService(audioIntent);
        bindService(audioIntent, audioConnection, Context.BIND_AUTO_CREATE);

        // Download service
        startService(downloadIntent);
        bindService(downloadIntent, downloadConnection, Context.BIND_AUTO_CREATE);
    }

    public final void openSearch(String query) {
        // The menu item is looked up on the toolbar each time, and expanding it before
        // setIconified(false) shows an open text field.
        MenuItem item = toolbar.getMenu().findItem(R.id.menu_toolbar_track_search);
        item.expandActionView();
        searchView = (SearchView) item.getActionView();
        searchView.setIconified(false);
        searchView.setQueryHint(getString(R.string.text_search_surah));
        // Passing true submits the query, which the listener installed below consumes without any
        // action.
        searchView.setQuery(query, true);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Each keystroke builds a new SearchFilter over the adapter and records the text,
                // so onSaveInstanceState can restore the same filter.
                new SearchFilter(surahAdapter).filter(query);
                searchQuery = query;
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning true marks the submit as handled, so SearchView does not launch a
                // search intent.
                return true;
            }
        });
    }

    /**
     * Three paths: unbound starts and binds the service without playing this request; bound, idle
     * and showWarning true opens the confirm dialog; otherwise plays at once. Example: with audio
     * already playing, a tap skips the dialog and calls play with the new number.
     */
    public void playSurah(int ayatNumber, boolean showWarning) {
        if (audioBound) { // if audio service is connected
            if (!audioService.isPlaying && !audioService.isLoading && showWarning) {
                // Show warning
                @SuppressLint("InflateParams") View dialogView = getLayoutInflater().inflate(R.layout.view_my_dialog, null);
                TextView title = dialogView.findViewById(R.id.dialog_title);
                TextView message = dialogView.findViewById(R.id.dialog_message);
                title.setText(getString(R.string.audio_play_warning_title));
                message.setText(getString(R.string.audio_play_warning_message));

                MaterialButton positiveButton = dialogView.findViewById(R.id.dialog_btn_positive);
                MaterialButton neutralButton = dialogView.findViewById(R.id.dialog_btn_neutral);
                positiveButton.setText(getString(R.string.text_btn_continue));
                neutralButton.setText(getString(R.string.text_btn_cancel));

                // Ads
                FrameLayout adsFrame = dialogView.findViewById(R.id.dialog_ad_layout);
                // The dialog banner is added only once it has loaded, and the same frame is handed
                // to both button listeners with the dialog.
                if (adManager.dialogBannerAd != null) {
                    adsFrame.addView(adManager.dialogBannerAd);
                }

                // Show dialog
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this);
                // Not cancelable, so only the two buttons can close it.
                dialogBuilder.setCancelable(false);
                dialogBuilder.setView(dialogView);
                AlertDialog dialog = dialogBuilder.create();
                dialog.show();

                neutralButton.setOnClickListener(new DialogDismissListener(adsFrame, dialog, 1));
                // The positive listener carries ayatNumber, so continuing can play the surah the
                // user picked.
                positiveButton.setOnClickListener(new ClickActionListener2(this, adsFrame, dialog, ayatNumber));
            } else {
                // Actual audio playing
                audioService.play(ayatNumber, 0);
                // Source 0 is the surah list; the 0 saved here is also what showMiniPlayer
                // requires before it reveals the bar.
                audioService.saveLastPlayFrom(0);
                // Called after saveLastPlayFrom(0) because showMiniPlayer requires that saved
                // source to be 0.
                showMiniPlayer();
            }
        } else {
            startService(audioIntent);
            bindService(audioIntent, audioConnection, Context.BIND_AUTO_CREATE);
        }
    }

    public void showSnackbar(String msg) {
        CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinator_layout);
        Snackbar.make(coordinatorLayout, msg, Snackbar.LENGTH_LONG).show();
    }

    public final void showMiniPlayer() {
        ViewGroup layoutMiniPlayer = findViewById(R.id.track_layout_mini_player);
        // Only show when there's audio playing
        if ((audioService.isLoading || audioService.isPlaying) && audioService.getLastPlayFrom() == 0) {
            Transition transition = new Slide(Gravity.BOTTOM);
            transition.setDuration(400);
            transition.addTarget(layoutMiniPlayer);
            // The delayed transition must start before the visibility change so that change
            // animates as a 400 ms slide from the bottom.
            TransitionManager.beginDelayedTransition((ViewGroup) layoutMiniPlayer.getParent(), transition);
            layoutMiniPlayer.setVisibility(View.VISIBLE);
        }
    }

    public void updatePlayerUi() {
        if (audioBound) {
            // States are checked in order and later blocks override earlier ones: idle shows the
            // play icon and the paused text; playing shows the pause icon; loading shows the pause
            // icon and the spinner. Playing while loading ends with the spinner visible.
            if (!audioService.isPlaying && !audioService.isLoading) {
                playButton.setImageResource(R.drawable.ic_baseline_play_circle_24);
                progressBar.setVisibility(View.GONE);
                // The surah name comes from the service's surahNames list at the index returned by
                // getLastPlaySurah.
                String playerText = getString(R.string.audio_text_audio_paused) + "\n" + audioService.surahNames.get(audioService.getLastPlaySurah());
                nowPlayingText.setText(playerText);
            }
            if (audioService.isPlaying) {
                playButton.setImageResource(R.drawable.ic_baseline_pause_circle_24);
                progressBar.setVisibility(View.GONE);
                String playerText = getString(R.string.audio_text_now_playing) + "\n" + audioService.surahNames.get(audioService.getLastPlaySurah());
                nowPlayingText.setText(playerText);
            }
            if (audioService.isLoading) {
                playButton.setImageResource(R.drawable.ic_baseline_pause_circle_24);
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    public void showDownloadStart(int surah) {
        // Show
        ConstraintLayout progressFrame = findViewById(R.id.track_download_audio_progress_frame);
        // Reset progress
        LinearProgressIndicator loadingIndicator = findViewById(R.id.track_tv_downloading_indicator);
        MaterialTextView progressTextview = findViewById(R.id.track_tv_downloading_progress);
        // Text and indicator are reset to a determinate 0% before the frame is shown, so no
        // earlier download's value appears.
        progressTextview.setText("0%");
        loadingIndicator.setIndeterminate(false);
        // Run on UI thread
        runOnUiThread(new VisibilityRunnable(progressFrame, 1));
        // The whole list is redrawn, since a filtered list shows this surah at another row.
        surahAdapter.notifyDataSetChanged();
    }
}
