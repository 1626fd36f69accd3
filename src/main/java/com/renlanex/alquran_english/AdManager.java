/*
 * Loads and shows the screen's ads, reading each ad unit id from the private "sp_admob"
 * preferences and skipping any format whose id is absent. The two banners are built as views right
 * away, while the interstitial, rewarded and rewarded interstitial formats are requested
 * asynchronously and stored in fields by load callbacks, which also attach a j_2 callback to each
 * loaded ad. showAd picks the first loaded format, and its j_2 callback notifies
 * adFinishedListener and clears or reloads that slot, so each field acts as a one-slot cache
 * shared by loads and shows. resumeAds, pauseAds and destroyAds forward lifecycle calls to
 * whichever banners are stored.
 */
package com.renlanex.alquran_english;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;

import q3.e_2;
import q3.f_2;
import q3.h_2;
import q3.j_2;
import q3.k_2;

import ads.RewardedAdRewardListener;
import ads.RewardedInterstitialRewardListener;

import app.quran.ui.AudioOptionClickListener;
import app.quran.ui.ActionClickListener;
import app.quran.ui.MultiClickListener;

import app.ads.component.c20;
import app.ads.component.l20;
import app.ads.component.m20;
import app.ads.component.nk;
import app.ads.component.nn;
import app.ads.component.r20;

public class AdManager {
    /**
     * Called from showAd when nothing is loaded, and from the a() and b() methods of each loaded
     * ad's j_2 callback.
     */
    public interface AdFinishedListener {
        void onAdFinished();
    }

    public final Activity activity;
    /**
     * Built once in the constructor and reused by every load. The three full-screen ad fields
     * below stay null until a load callback stores an ad, and they are set back to null on load
     * failure, on b() and on c().
     */
    public final e_2 adRequest;
    public h_2 bannerAd;
    /**
     * bannerAd is assigned as soon as loading starts, but dialogBannerAd is assigned only when its
     * view reports f(), so lifecycle calls reach the dialog banner only after that.
     */
    public h_2 dialogBannerAd;
    public y3.a_2 interstitialAd;
    public e4.a_2 rewardedAd;
    public f4.a_2 rewardedInterstitialAd;
    public AdFinishedListener adFinishedListener;

    public AdManager(final Activity activity) {
        this.activity = activity;
        adRequest = new e_2(new e_2.a_2());
    }

    public void loadBannerAd() {
        SharedPreferences prefs = activity.getSharedPreferences("sp_admob", Context.MODE_PRIVATE);
        // A missing key and a stored literal "null" are treated alike, so the format is skipped
        // and no view is created.
        String adUnitId = prefs.getString("banner", "null");

        if (!adUnitId.equals("null")) {
            final FrameLayout bannerLayout = activity.findViewById(R.id.banner_ad_layout);

            bannerAd = new h_2(activity);
            bannerAd.setAdUnitId(adUnitId);
            bannerAd.setAdSize(getAdSize());
            bannerAd.b(adRequest);
            // The view goes into bannerLayout only when f() fires, replacing whatever was there,
            // so the layout stays unchanged until then; c() does nothing.
            bannerAd.setAdListener(new q3.b_2() {
                @Override
                public void f() {
                    bannerLayout.removeAllViews();
                    bannerLayout.addView(bannerAd);
                }

                @Override
                public void c(k_2 loadAdError) {
                }
            });
        }
    }

    public void loadDialogBannerAd() {
        SharedPreferences prefs = activity.getSharedPreferences("sp_admob", Context.MODE_PRIVATE);
        String adUnitId = prefs.getString("banner_dialog", "null");

        if (!adUnitId.equals("null")) {
            h_2 dialogAd = new h_2(activity);
            dialogAd.setAdUnitId(adUnitId);
            // Fixed 300x50 size, unlike the adaptive size used for the main banner.
            dialogAd.setAdSize(new f_2(300, 50));
            dialogAd.b(adRequest);
            // This method never adds the view to a layout. It only keeps the local view in
            // dialogBannerAd once f() fires.
            dialogAd.setAdListener(new q3.b_2() {
                @Override
                public void f() {
                    dialogBannerAd = dialogAd;
                }
            });
        }
    }

    public void loadInterstitialAd() {
        final SharedPreferences prefs = activity.getSharedPreferences("sp_admob", Context.MODE_PRIVATE);
        String adUnitId = prefs.getString("interstitial", "null");

        // The result arrives later through interstitialLoadCallback, not as a return value.
        if (!adUnitId.equals("null"))
            y3.a_2.a(activity, adUnitId, adRequest, interstitialLoadCallback);
    }

    /**
     * On success the ad is stored and given interstitialCallback before showAd can use it. On
     * failure the slot is cleared so showAd falls through to the next format.
     */
    public final y3.b_2 interstitialLoadCallback = new y3.b_2() {
        @Override
        public void a(@NonNull k_2 loadAdError) {
            interstitialAd = null;
        }

        @Override
        public void b(@NonNull Object loadedAd) {
            interstitialAd = (y3.a_2) loadedAd;
            interstitialAd.b(interstitialCallback);
        }
    };

    /**
     * After the ad is dismissed the listener is notified and the next interstitial is requested at
     * once; adFinishedListener must be set before any ad is shown or these callbacks throw.
     */
    public final j_2 interstitialCallback = new j_2() {
        @Override
        public void a() {
            adFinishedListener.onAdFinished();
            loadInterstitialAd();
        }

        @Override
        public void b(@NonNull q3.a_2 adError) {
            adFinishedListener.onAdFinished();
            interstitialAd = null;
        }

        // c() empties the slot, so later showAd calls move on to the next format until a new load
        // succeeds.
        @Override
        public void c() {
            interstitialAd = null;
        }
    };

    public void loadRewardedAd() {
        final SharedPreferences prefs = activity.getSharedPreferences("sp_admob", Context.MODE_PRIVATE);
        String adUnitId = prefs.getString("rewarded", "null");

        if (!adUnitId.equals("null")) {
            // Each checkNotNull throws NullPointerException with its message if the value is null,
            // before any loader is built.
            com.google.android.gms.common.internal.Preconditions.checkNotNull(activity, "Context cannot be null.");
            com.google.android.gms.common.internal.Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
            com.google.android.gms.common.internal.Preconditions.checkNotNull(adRequest, "AdRequest cannot be null.");
            com.google.android.gms.common.internal.Preconditions.checkNotNull(rewardedLoadCallback, "LoadCallback cannot be null.");
            // The loader is made from the activity and unit id. Its a field receives the request,
            // and its b field is combined with the request data.
            l20 rewardedLoader = new l20(activity, adUnitId);
            nn requestData = adRequest.a;
            try {
                c20 adService = rewardedLoader.a;
                // When a is null the request is never sent and rewardedLoadCallback never fires,
                // so rewardedAd keeps its previous value.
                if (adService != null) {
                    adService.Q2(nk.a.a(rewardedLoader.b, requestData), new m20(rewardedLoadCallback, rewardedLoader));
                }
            } catch (RemoteException e) {
                f.j_2.D("#007 Could not call remote method.", e);
            }
        }
    }

    /**
     * Follows the same pattern as interstitialLoadCallback: the loaded ad gets rewardedCallback
     * right away.
     */
    public final e4.b_2 rewardedLoadCallback = new e4.b_2() {
        @Override
        public void a(@NonNull k_2 loadAdError) {
            rewardedAd = null;
        }

        @Override
        public void b(@NonNull Object loadedAd) {
            rewardedAd = (e4.a_2) loadedAd;
            rewardedAd.a(rewardedCallback);
        }
    };

    /**
     * Mirrors interstitialCallback for the rewarded slot. a() notifies and loads the next rewarded
     * ad, b() notifies and clears, and c() only clears.
     */
    public final j_2 rewardedCallback = new j_2() {
        @Override
        public void a() {
            adFinishedListener.onAdFinished();
            loadRewardedAd();
        }

        @Override
        public void b(@NonNull q3.a_2 adError) {
            adFinishedListener.onAdFinished();
            rewardedAd = null;
        }

        @Override
        public void c() {
            rewardedAd = null;
        }
    };

    public void loadRewardedInterstitialAd() {
        final SharedPreferences prefs = activity.getSharedPreferences("sp_admob", Context.MODE_PRIVATE);
        String adUnitId = prefs.getString("rewarded_interstitial", "null");

        // Uses the same request path as loadRewardedAd, but through an r20 loader and p1, with its
        // own load callback.
        if (!adUnitId.equals("null")) {
            com.google.android.gms.common.internal.Preconditions.checkNotNull(activity, "Context cannot be null.");
            com.google.android.gms.common.internal.Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
            com.google.android.gms.common.internal.Preconditions.checkNotNull(adRequest, "AdRequest cannot be null.");
            com.google.android.gms.common.internal.Preconditions.checkNotNull(rewardedInterstitialLoadCallback, "LoadCallback cannot be null.");
            r20 rewardedInterstitialLoader = new r20(activity, adUnitId);
            nn requestData = adRequest.a;
            try {
                c20 adService = rewardedInterstitialLoader.a;
                if (adService != null) {
                    adService.p1(nk.a.a(rewardedInterstitialLoader.b, requestData),
                            new m20(rewardedInterstitialLoadCallback, rewardedInterstitialLoader));
                }
            } catch (RemoteException e) {
                f.j_2.D("#007 Could not call remote method.", e);
            }
        }
    }

    public final f4.b_2 rewardedInterstitialLoadCallback = new f4.b_2() {
        @Override
        public void a(@NonNull k_2 loadAdError) {
            rewardedInterstitialAd = null;
        }

        @Override
        public void b(@NonNull Object loadedAd) {
            rewardedInterstitialAd = (f4.a_2) loadedAd;
            rewardedInterstitialAd.a(rewardedInterstitialCallback);
        }
    };

    /**
     * Same contract as rewardedCallback, applied to the rewarded interstitial slot.
     */
    public final j_2 rewardedInterstitialCallback = new j_2() {
        @Override
        public void a() {
            adFinishedListener.onAdFinished();
            loadRewardedInterstitialAd();
        }

        @Override
        public void b(@NonNull q3.a_2 adError) {
            adFinishedListener.onAdFinished();
            rewardedInterstitialAd = null;
        }

        @Override
        public void c() {
            rewardedInterstitialAd = null;
        }
    };

    // Anchored adaptive banner size for the full screen width in dp
    private f_2 getAdSize() {
        // Width comes from the activity's display: real metrics on Android 11 and above, and the
        // default display's metrics below that.
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            android.view.Display display = activity.getDisplay();
            display.getRealMetrics(displayMetrics);
        } else {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }

        // Pixels are divided by density and truncated. For example, 1080 px at density 2.625 gives
        // 411 dp.
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);

        // Screen height in dp, or -1 when it cannot be read
        Resources resources;
        DisplayMetrics screenMetrics;
        int screenHeight;
        // Height is read from the application context's resources when available, and it is
        // rounded rather than truncated.
        if (activity != null
                && (resources = (activity.getApplicationContext() != null ? activity.getApplicationContext() : activity)
                        .getResources()) != null
                && (screenMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            screenHeight = Math.round(screenMetrics.heightPixels / screenMetrics.density);
        } else {
            screenHeight = -1;
        }

        f_2 adSize;
        if (screenHeight == -1) {
            // When no screen height is available, the preset f_2.q is returned instead of a
            // computed size.
            adSize = f_2.q;
        } else {
            // Height is capped at 15% of the screen and at 90dp, but never below 50dp
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
            int height;
            // Height follows width in bands. Above 655 dp it scales 728x90, from 633 to 655 it is
            // a flat 81, from 527 to 632 it scales 468x60, from 433 to 526 it is a flat 68, and
            // otherwise it scales 320x50.
            if (adWidth > 655) {
                height = Math.round((adWidth / 728.0F) * 90.0F);
            } else if (adWidth > 632) {
                height = 81;
            } else if (adWidth > 526) {
                height = Math.round((adWidth / 468.0F) * 60.0F);
            } else if (adWidth > 432) {
                height = 68;
            } else {
                height = Math.round((adWidth / 320.0F) * 50.0F);
            }
            // Example: 411 dp wide on an 891 dp screen gives maxHeight min(90, 134) = 90 and
            // height round(411/320*50) = 64, so the size is 411x64. On a 300 dp screen maxHeight
            // is 45 and the 50 dp floor wins, giving 50.
            adSize = new f_2(adWidth, Math.max(Math.min(height, maxHeight), 50));
        }
        adSize.d = true;
        return adSize;
    }

    public void resumeAds() {
        // Only stored banners are reached. A null field means the format was skipped or, for the
        // dialog banner, f() has not fired yet.
        if (bannerAd != null) {
            bannerAd.d();
        }

        if (dialogBannerAd != null) {
            dialogBannerAd.d();
        }
    }

    public void pauseAds() {
        if (bannerAd != null) {
            bannerAd.c();
        }

        if (dialogBannerAd != null) {
            dialogBannerAd.c();
        }
    }

    public void destroyAds() {
        // The fields are not cleared after a(), so later resumeAds or pauseAds calls still reach
        // the same views.
        if (bannerAd != null) {
            bannerAd.a();
        }

        if (dialogBannerAd != null) {
            dialogBannerAd.a();
        }
    }

    /**
     * Ads are tried in fixed priority: interstitial, then rewarded, then rewarded interstitial; if
     * none is loaded the finished listener is notified immediately.
     */
    public void showAd() {
        // The shown ad stays in its field until its j_2 callback's c() clears it. Both reward
        // listeners are shared INSTANCE fields.
        if (interstitialAd != null) interstitialAd.d(activity);
        else if (rewardedAd != null)
            rewardedAd.b(activity, RewardedAdRewardListener.INSTANCE);
        else if (rewardedInterstitialAd != null)
            rewardedInterstitialAd.b(activity, RewardedInterstitialRewardListener.INSTANCE);
        else adFinishedListener.onAdFinished();
    }

    /**
     * Swaps the banner slot's content for the view_my_ad layout and removes any loaded banner view
     * shown there. bannerAd stays set, so lifecycle calls still reach it.
     */
    public void showMyAd() {
        FrameLayout bannerLayout = activity.findViewById(R.id.banner_ad_layout);
        View viewMyAd = activity.getLayoutInflater().inflate(R.layout.view_my_ad, null);
        Chip chipVisit = viewMyAd.findViewById(R.id.view_my_ad_cta);
        ImageView imageClose = viewMyAd.findViewById(R.id.view_my_ad_close);
        // The destination URL from resources goes to two of the three click listeners; the close
        // button's listener gets only this manager.
        String url = activity.getResources().getString(R.string.my_ad_url_dest);

        bannerLayout.removeAllViews();
        bannerLayout.addView(viewMyAd);

        viewMyAd.setOnClickListener(new MultiClickListener(this, url));
        chipVisit.setOnClickListener(new AudioOptionClickListener(this, url));
        imageClose.setOnClickListener(new ActionClickListener(this));
    }
}
