/*
 * Hosts a three-tab pager of surah, juz and bookmark pages and routes launch extras to other
 * screens. onCreate sets up the toolbar and queries Play in-app update info. For non-premium users
 * it then initializes the mobile ads SDK under its settings lock, loads banners and runs
 * AdManagerTask on a background thread. onResume refreshes the premium badge and starts a billing
 * connection; onDestroy ends that connection and also unregisters the update listener and destroys
 * the ads. A back press collapses an open search first, then steps back through the tabs, and on
 * the first tab asks for confirmation in a dialog that carries the dialog banner.
 */
package com.renlanex.alquran_english;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textview.MaterialTextView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import java.util.Objects;
import java.util.concurrent.Executors;

import app.ads.component.el;
import app.ads.component.gd0;
import app.ads.component.n40;
import app.ads.component.pn;
import app.ads.component.po;
import app.ads.component.qn;
import app.ads.component.rx0;
import app.ads.component.vo;
import app.ads.component.yw;

import callbacks.RequestSender;

import tasks.AdManagerTask;

import app.quran.ui.AppUpdateHelper;
import app.quran.ui.BillingManager;
import app.quran.ui.BillingSetupListener;
import app.quran.ui.BookmarkFragment;
import app.quran.ui.BottomSheetClickListener;
import app.quran.ui.DialogClickListener;
import app.quran.ui.JuzFragment;
import app.quran.ui.NoOpCallback;
import app.quran.ui.ShareClickListener;
import app.quran.ui.SurahFragment;

import app.ads.component.SurahData;

public class ActivityMain extends AppCompatActivity {
    public static final int DEFAULT_TAB = 0;
    /**
     * Only the length is read here, and it sets the page count in MainPagerAdapter.
     */
    public final String[] tabTitles = new String[]{"SURAH", "JUZ", "BOOKMARK"};
    public ViewPager2 pager;
    public AdManager adManager;
    /**
     * Read once in onCreate; it picks the exit dialog wording and is not refreshed later in this
     * class.
     */
    public boolean alreadyReviewed;
    public AppUpdateHelper updateHelper;
    /**
     * One instance kept for the activity's lifetime so onBackPressed can reach its search view;
     * the pager returns this same object for page 0.
     */
    public SurahFragment surahFragment;
    public BillingManager billingManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Below API level 23 (M) the status and navigation bars are set to black.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.BLACK);
            getWindow().setNavigationBarColor(Color.BLACK);
        }

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The action bar title is blanked; the toolbar_title view carries the premium badge set in
        // onResume.
        Objects.requireNonNull(getSupportActionBar()).setTitle("");

        SharedPreferences reviewInfo = getSharedPreferences("sp_reviewed", MODE_PRIVATE);
        alreadyReviewed = reviewInfo.getBoolean("already_reviewed", false);
        surahFragment = new SurahFragment();
        updateHelper = new AppUpdateHelper(this);

        // Create the app update manager, register its listener and query update info
        updateHelper.updateManager = AppUpdateManagerFactory.create(this);
        updateHelper.updateManager.registerListener(updateHelper.installStateListener);
        Task<AppUpdateInfo> updateInfoTask = updateHelper.updateManager.getAppUpdateInfo();
        RequestSender updateInfoListener = new RequestSender(updateHelper);
        // The update info result goes to RequestSender on the main thread. Only success has a
        // listener, so a failed query is not handled here.
        updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateInfoListener);

        adManager = new AdManager(this);

        SharedPreferences premInfo = getSharedPreferences("sp_premium_status", MODE_PRIVATE);
        final boolean premium = premInfo.getBoolean("is_premium", false);

        if (!premium) {
            adManager.showMyAd();

            // Mobile Ads SDK initialization
            Activity adActivity = adManager.activity;
            // A shared listener instance is queued or passed along in each branch below.
            NoOpCallback initListener = NoOpCallback.INSTANCE;
            qn settingManager = qn.a();
            // Three outcomes under the lock. When d is already set, the listener is only added to
            // a. When e is set, c() runs instead. Otherwise this call sets d, queues the listener
            // and performs the setup below.
            synchronized (settingManager.b) {
                if (settingManager.d) {
                    qn.a().a.add(initListener);
                } else if (settingManager.e) {
                    settingManager.c();
                } else {
                    settingManager.d = true;
                    qn.a().a.add(initListener);
                    if (adActivity == null) {
                        throw new IllegalArgumentException("Context cannot be null.");
                    }
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        // gd0.q is created on first use and reused by later calls.
                        if (gd0.q == null) {
                            gd0.q = new gd0(6);
                        }
                        gd0.q.z(adActivity, null);
                        settingManager.d(adActivity);
                        settingManager.c.X1(new pn(settingManager));
                        settingManager.c.r1(new yw());
                        settingManager.c.b();
                        settingManager.c.c2(null, com.google.android.gms.dynamic.ObjectWrapper.wrap(null));
                        Objects.requireNonNull(settingManager.f_3);
                        Objects.requireNonNull(settingManager.f_3);
                        vo.a(adActivity);
                        po<Boolean> initFlag = vo.j3;
                        // The following runs only when the flag read for vo.j3 is false and
                        // settingManager.b() does not end in "0". It then logs that initialization
                        // is unavailable for this session and posts a runnable that carries the
                        // listener.
                        if (!el.d.c.a(initFlag).booleanValue() && !settingManager.b().endsWith("0")) {
                            f.j_2.x("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                            settingManager.g = new rx0(settingManager);
                            n40.b.post(new z1.q_2(settingManager, initListener));
                        }
                    } catch (RemoteException e) {
                        f.j_2.B("MobileAdsSettingManager initialization failed", e);
                    }
                }
            }

            adManager.loadBannerAd();
            adManager.loadDialogBannerAd();
            // AdManagerTask runs on its own single-thread executor, off the main thread.
            Executors.newSingleThreadExecutor().execute(new AdManagerTask(adManager));
        }

        pager = findViewById(R.id.main_view_pager);
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(this);
        pager.setAdapter(pagerAdapter);

        // TabLayoutMediator receives a RequestSender built with this activity as its tab
        // configuration strategy.
        TabLayout tabLayout = findViewById(R.id.main_tab_layout);

        // Attach the tabs to the pager
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, pager, new RequestSender(this));
        // The mediator may be attached only once, and only after the pager has an adapter. For
        // that reason the adapter is set first.
        // Places the indicator on the pager's current page at offset 0, so the tabs start in sync.
        mediator.attach();

        // Extras come from whichever intent launched this activity; without them the tabs simply
        // show.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            String target = bundle.getString("target");

            int surahNumber, ayatNumber;

            if (target != null) {
                // Each known target opens its screen on top of this one; an unknown target does
                // nothing.
                switch (target) {
                    case "activity_audio":
                        Intent audioIntent = new Intent(ActivityMain.this, ActivityAudio.class)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(audioIntent);
                        break;

                    case "activity_quran":
                        // Missing keys read as 0, so a bundle without a surah number opens
                        // nothing. Surah numbers are 1-based: surah 2 looks up name index 1.
                        surahNumber = bundle.getInt("surah_number");
                        ayatNumber = bundle.getInt("ayat_number");

                        if (surahNumber > 0) {
                            SurahData surahData = new SurahData();
                            final String surahName = surahData.getSurahName(surahNumber - 1);

                            Bundle intentBundle = new Bundle();
                            intentBundle.putString("key", "surah");
                            intentBundle.putString("surah_name", surahName);
                            intentBundle.putInt("surah_number", surahNumber);
                            intentBundle.putInt("ayat_number", ayatNumber);

                            // If ActivityQuran already exists in the task, CLEAR_TOP finishes the
                            // activities above it instead of stacking another copy.
                            Intent intent = new Intent(ActivityMain.this, ActivityQuran.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtras(intentBundle);
                            startActivity(intent);
                        }
                        break;

                    case "activity_track":
                        Intent trackIntent = new Intent(ActivityMain.this, ActivityTrack.class)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(trackIntent);
                        break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        if (billingManager != null) {
            billingManager.endConnection();
        }
        // updateHelper is always built in onCreate, so only its update manager needs a null check.
        AppUpdateManager updateManager = updateHelper.updateManager;
        if (updateManager != null) {
            updateManager.unregisterListener(updateHelper.installStateListener);
        }
        adManager.destroyAds();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        adManager.pauseAds();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adManager.resumeAds();

        // The badge is reapplied on every resume, so a purchase made elsewhere shows when the user
        // returns.
        MaterialTextView toolbarTitle = findViewById(R.id.toolbar_title);
        if (toolbarTitle != null) {
            SharedPreferences premInfo = getSharedPreferences("sp_premium_status", MODE_PRIVATE);
            final boolean premium = premInfo.getBoolean("is_premium", false);
            if (premium) {
                toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.my_ic_premium, 0);
            } else {
                toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

        // The manager is created once, but the client is reinitialized and given a new
        // BillingSetupListener on every resume.
        if (billingManager == null) {
            billingManager = new BillingManager(this);
        }
        billingManager.initBillingClient();
        billingManager.billingClient.b(new BillingSetupListener(billingManager));
    }

    public void showMenuSheet() {
        View view = getLayoutInflater().inflate(R.layout.view_menu_main, null);
        BottomSheetDialog menuSheet = new BottomSheetDialog(this);
        menuSheet.setContentView(view);
        menuSheet.setDismissWithAnimation(true);
        menuSheet.show();

        MaterialTextView menuAbout = view.findViewById(R.id.menu_main_about);
        MaterialTextView menuShare = view.findViewById(R.id.menu_main_share);
        MaterialTextView menuReview = view.findViewById(R.id.menu_main_review);
        MaterialTextView menuSubscribe = view.findViewById(R.id.menu_main_subscribe);

        // Each entry gets the sheet and a selector. BottomSheetClickListener with 0 or 1 serves
        // About and Review, and ShareClickListener with 0 or 1 serves Share and Subscribe.
        menuAbout.setOnClickListener(new BottomSheetClickListener(this, menuSheet, 0));
        menuShare.setOnClickListener(new ShareClickListener(this, menuSheet, 0));
        menuReview.setOnClickListener(new BottomSheetClickListener(this, menuSheet, 1));
        menuSubscribe.setOnClickListener(new ShareClickListener(this, menuSheet, 1));
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an open search and clears its query. Next, back returns one tab
        // at a time. Only on the first tab does it show the exit dialog.
        if (surahFragment.searchView != null && !surahFragment.searchView.isIconified()) {
            SearchView searchView = surahFragment.searchView;
            if (!searchView.isIconified()) {
                searchView.setIconified(true);
                // The stored query is cleared along with collapsing the view.
                surahFragment.searchQuery = "";
            }
        } else if (pager.getCurrentItem() > 0) {
            // Moves one page left, for example from Bookmark (2) to Juz (1).
            pager.setCurrentItem(pager.getCurrentItem() - 1);
        } else {
            View view = getLayoutInflater().inflate(R.layout.view_my_dialog, null);
            TextView dialogTitle = view.findViewById(R.id.dialog_title);
            TextView dialogMsg = view.findViewById(R.id.dialog_message);

            // The wording depends on alreadyReviewed as it was read in onCreate.
            if (alreadyReviewed) {
                dialogTitle.setText(getString(R.string.text_exit_app_title));
                dialogMsg.setText(getString(R.string.text_exit_app_message));
            } else {
                dialogTitle.setText(getString(R.string.text_exit_app_review_title));
                dialogMsg.setText(getString(R.string.text_exit_app_review_message));
            }

            MaterialButton yesBtn = view.findViewById(R.id.dialog_btn_positive);
            MaterialButton cancelBtn = view.findViewById(R.id.dialog_btn_neutral);
            yesBtn.setText(getString(R.string.text_btn_yes));
            cancelBtn.setText(getString(R.string.text_btn_no));

            FrameLayout dialogAdLayout = view.findViewById(R.id.dialog_ad_layout);
            // The banner is attached only when AdManager holds one.
            if (adManager.dialogBannerAd != null) {
                dialogAdLayout.removeAllViews();
                dialogAdLayout.addView(adManager.dialogBannerAd);
            }

            final AlertDialog dialog = new MaterialAlertDialogBuilder(ActivityMain.this)
                    .setCancelable(false).setView(view).create();
            dialog.show();

            cancelBtn.setOnClickListener(new DialogClickListener(
                    this, dialogAdLayout, dialog, 0));
            yesBtn.setOnClickListener(new DialogClickListener(
                    this, dialogAdLayout, dialog, 1));

            cancelBtn.setOnClickListener(new DialogClickListener(
                    this, dialogAdLayout, dialog, 2));
            yesBtn.setOnClickListener(new DialogClickListener(
                    this, dialogAdLayout, dialog, 3));
        }
    }

    /**
     * The store address comes from a string resource. If no installed app can view it,
     * startActivity throws ActivityNotFoundException.
     */
    public final void openPlayStore() {
        final String playStoreUrl = getString(R.string.app_url_playstore);
        Uri uri = Uri.parse(playStoreUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW).setData(uri);
        startActivity(intent);
    }

    /**
     * The page count follows tabTitles. Position 0 reuses surahFragment, and every position past 1
     * yields a BookmarkFragment.
     */
    public class MainPagerAdapter extends FragmentStateAdapter {
        public MainPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public int getItemCount() {
            return tabTitles.length;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // The surah page is the fragment onBackPressed reads for its search view.
            if (position == 0) {
                return surahFragment;
            } else if (position == 1) {
                // Juz and bookmark pages are new instances each time the pager asks for them.
                return new JuzFragment();
            }
            return new BookmarkFragment();
        }
    }
}
