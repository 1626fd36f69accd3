/*
 * Walks through ads and subscriptions with a store whose products and purchases each test seeds
 * through StandInStore. setUp and tearDown switch the activity-context property on and off and
 * clear the store, so no test sees another's products or purchases. Helpers launch screens with
 * the extras each one needs, write the premium and ad-unit preferences, and build SkuDetails from
 * JSON. waitFor polls until billing threads have delivered, and tap sends real touch events so the
 * list's item touch listener sees a tap.
 */
package com.renlanex.alquran_english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.StandInStore;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Issue 14: ads and subscriptions on the stand-ins (no ad network, an empty store). */
@RunWith(RobolectricTestRunner.class)
public class AdsBillingJobsTest
{
    /**
     * The application context, so prefs reads and writes the same preference files the screens
     * use.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp()
    {
        // Robolectric gives an activity a context of its display (AdManager sizes the banner from it) only when asked.
        System.setProperty("robolectric.createActivityContexts", "true");
        Screens.registerServices();
        // Starts each test with no products or purchases.
        StandInStore.clear();
    }

    @After
    public void tearDown()
    {
        // Cleared so later tests run with Robolectric's default contexts.
        System.clearProperty("robolectric.createActivityContexts");
        StandInStore.clear();
    }

    @Test
    public void freeScreensKeepTheHouseAdWhileBannerLoadsFailAndPremiumGetsNoAds()
    {
        // Only the two banner units are stored, so every screen below creates a banner object and
        // keeps the view_my_ad_cta view in its banner layout.
        prefs("sp_admob").edit().putString("banner", "unit-banner").putString("banner_dialog", "unit-dialog").commit();
        for(Class<? extends Activity> screen : java.util.Arrays.asList(ActivityMain.class, ActivityAbout.class,
                ActivityAboutMenu.class, ActivityAudio.class, ActivityAudioFavorite.class, ActivityTrack.class, ActivityQuran.class))
        {
            Activity activity = launch(screen);
            FrameLayout banner = activity.findViewById(R.id.banner_ad_layout);
            assertNotNull(screen.getName(), banner.findViewById(R.id.view_my_ad_cta));
            assertNotNull(screen.getName(), adManager(activity).bannerAd);
            // dialogBannerAd stays null on these screens even though banner_dialog is stored.
            assertNull(screen.getName(), adManager(activity).dialogBannerAd);
        }
        // Only a unit id stored in sp_admob is requested; a premium user gets no ad setup at all.
        prefs("sp_admob").edit().clear().commit();
        // With sp_admob emptied, no banner object is made.
        assertNull(adManager(launch(ActivityAudio.class)).bannerAd);
        premium(true);
        Activity premiumScreen = launch(ActivityAudio.class);
        // The premium screen's banner layout is empty: not even the house ad view is added.
        assertEquals(0, ((FrameLayout) premiumScreen.findViewById(R.id.banner_ad_layout)).getChildCount());
    }

    @Test
    public void houseAdOpensItsAddressAndItsCloseOffersTheSubscription()
    {
        Activity about = launch(ActivityAbout.class);
        FrameLayout banner = about.findViewById(R.id.banner_ad_layout);
        String address = about.getString(R.string.my_ad_url_dest);
        // The ad's root view and its call-to-action button must both open the same destination
        // address.
        banner.getChildAt(0).performClick();
        assertEquals(address, shadowOf(about).getNextStartedActivity().getDataString());
        banner.findViewById(R.id.view_my_ad_cta).performClick();
        assertEquals(address, shadowOf(about).getNextStartedActivity().getDataString());

        // The close button asks about removing ads, and accepting opens a BottomSheetDialog.
        banner.findViewById(R.id.view_my_ad_close).performClick();
        AlertDialog removeAds = (AlertDialog) ShadowDialog.getLatestDialog();
        removeAds.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
    }

    @Test
    public void subscriptionSheetListsThePlansAndBuyingNeverCompletes()
    {
        // Two subscription plans, with periods in ISO 8601 form: one month and one year.
        StandInStore.addProduct(plan("premium_one_month", "P1M"));
        StandInStore.addProduct(plan("premium_twelve_month", "P1Y"));
        Activity about = launch(ActivityAbout.class);
        about.findViewById(R.id.about_tv_delete_ads).performClick();
        // The sheet first shows a loading view, so the wait ends only once the plan list's
        // RecyclerView exists.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.view_subscribe_recycler_view) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView plans = sheet.findViewById(R.id.view_subscribe_recycler_view);
        View buy = sheet.findViewById(R.id.view_subscribe_btn_subscribe);
        assertEquals(2, plans.getAdapter().getItemCount());
        // Buy starts disabled, since no plan is chosen yet.
        assertFalse(buy.isEnabled());

        // A touch on the second row must enable buy.
        tap(plans, 1);
        assertTrue(buy.isEnabled());
        buy.performClick();
        Intent flow = shadowOf(about).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), flow.getComponent().getClassName());
        // Setting up ProxyBillingActivity with the flow's intent lets the billing library finish
        // the flow. Here it ends as cancelled, so the canceled toast shows and premium stays
        // false.
        Robolectric.buildActivity(ProxyBillingActivity.class, flow).setup();
        Screens.idle();
        assertEquals(about.getString(R.string.subscribe_text_canceled), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs("sp_premium_status").getBoolean("is_premium", false));
    }

    @Test
    public void resumeOfTheHomeScreenFindsNoPurchaseAndLeavesTheUserFree()
    {
        premium(true);
        ActivityMain main = (ActivityMain) launch(ActivityMain.class);
        // The flag starts true, and the resume check must clear it once billing answers.
        waitFor(() -> !prefs("sp_premium_status").getBoolean("is_premium", true));
        assertTrue(main.billingManager.billingClient.a());
        // The sku is reset to the "null" string, the same value openAbout writes for no sku.
        assertEquals("null", prefs("sp_premium_status").getString("sku", ""));
    }

    @Test
    public void purchaseWhoseSignatureDoesNotVerifyClearsPremium() throws Exception
    {
        premium(true);
        // A purchased, acknowledged purchase whose signature does not verify: the invalid message
        // shows and premium is cleared.
        StandInStore.addPurchase("subs", new Purchase("{\"productId\":\"premium_one_month\",\"purchaseState\":1,"
                + "\"purchaseToken\":\"t1\",\"acknowledged\":true}", "c2lnbmVkIGJ5IG5vYm9keQ=="));
        launch(ActivityMain.class);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.subscribe_text_invalid), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs("sp_premium_status").getBoolean("is_premium", true));
    }

    @Test
    public void withNoFullScreenAdLoadedTheActionAfterTheAdRunsAtOnce()
    {
        // All three full-screen units are stored, yet none loads, so showAd has nothing to show.
        prefs("sp_admob").edit().putString("interstitial", "unit-i").putString("rewarded", "unit-r")
                .putString("rewarded_interstitial", "unit-ri").commit();
        ActivityQuran quran = (ActivityQuran) launch(ActivityQuran.class);
        int[] refreshes = {0};
        quran.quranAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver()
        {
            @Override
            public void onChanged()
            {
                refreshes[0]++;
            }
        });
        // Opens the reading mode sheet the way the toolbar menu does.
        quran.onOptionsItemSelected(new RoboMenuItem(R.id.menu_toolbar_quran_reading_mode));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_setting_reading_mode_btn_save).performClick();
        // The save refreshes the verses, and so does the step after the ad, which ran at once.
        assertEquals(2, refreshes[0]);

        ActivityAudio audio = (ActivityAudio) launch(ActivityAudio.class);
        audio.onOptionsItemSelected(new RoboMenuItem(R.id.menu_toolbar_audio_lyric));
        Dialog lyric = ShadowDialog.getLatestDialog();
        ((CompoundButton) lyric.findViewById(R.id.dialog_setting_lyric_switch_enable)).setChecked(true);
        // Saving the lyric option closes the dialog and writes lyric_enable to sp_lyric.
        lyric.findViewById(R.id.dialog_setting_lyric_btn_save).performClick();
        assertFalse(lyric.isShowing());
        assertTrue(prefs("sp_lyric").getBoolean("lyric_enable", false));

        // The stored stream address plus ayatNumber and ".mp3" must equal the data source
        // registered next. MediaInfo gives a duration of 1000 ms and no preparation delay.
        prefs("sp_audio").edit().putString("audio_stream_url", "http://127.0.0.1:9/").commit();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:9/" + audio.audioService.ayatNumber + ".mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        audio.findViewById(R.id.audio_btn_play).performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        // Play first shows a warning dialog, and loading has not started yet.
        assertFalse(audio.audioService.isLoading);
        warning.findViewById(R.id.dialog_btn_positive).performClick();
        assertFalse(warning.isShowing());
        // Loading starts only after the warning's positive button is pressed.
        assertTrue(audio.audioService.isLoading);
    }

    @Test
    public void subscriptionSheetForPremiumAndForAnEmptyStore()
    {
        Activity about = launch(ActivityAbout.class);
        about.findViewById(R.id.about_tv_delete_ads).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // With no products, the sheet reports the error toast and closes.
        assertEquals(about.getString(R.string.text_error), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        premium(true);
        // A premium user's sheet offers manage, renew and cancel, and manage opens the bare
        // subscriptions address.
        openSheet(about).findViewById(R.id.view_subscribe_btn_manage_subscriptions).performClick();
        assertEquals("http://play.google.com/store/account/subscriptions", shadowOf(about).getNextStartedActivity().getDataString());
        Dialog renew = openSheet(about);
        renew.findViewById(R.id.view_subscribe_btn_renew).performClick();
        // Renew closes the sheet only after billing answers, hence the wait.
        waitFor(() -> !renew.isShowing());
        Dialog cancel = openSheet(about);
        cancel.findViewById(R.id.view_subscribe_btn_cancel).performClick();
        // Cancel closes the sheet at once, with no wait.
        assertFalse(cancel.isShowing());
    }

    @Test
    public void pendingPurchaseLeavesTheUserFreeWithoutAMessage() throws Exception
    {
        premium(true);
        // A purchase in state 4 with no acknowledged flag: premium is cleared and, unlike the
        // bad-signature case, no toast appears.
        StandInStore.addPurchase("subs", new Purchase("{\"productId\":\"premium_one_month\",\"purchaseState\":4,"
                + "\"purchaseToken\":\"t2\"}", "c2lnbmVkIGJ5IG5vYm9keQ=="));
        launch(ActivityMain.class);
        waitFor(() -> !prefs("sp_premium_status").getBoolean("is_premium", true));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private Activity launch(Class<? extends Activity> screen)
    {
        Bundle extras = new Bundle();
        if(screen == ActivityQuran.class)
        {
            // ActivityQuran is opened on the surah Al-Fatihah, number 1, under the key "surah".
            extras.putString("key", "surah");
            extras.putString("surah_name", "Al-Fatihah");
            extras.putInt("surah_number", 1);
        }
        else if(screen == ActivityAboutMenu.class)
        {
            // ActivityAboutMenu needs a raw file name and a title; every other screen starts with
            // empty extras.
            extras.putString("file_name", "zz_privacy_policy");
            extras.putString("title", "Privacy policy");
        }
        return Screens.launch(screen, extras);
    }

    private static Dialog openSheet(Activity about)
    {
        // Each call clicks the entry again, so a new sheet is opened and returned.
        about.findViewById(R.id.about_tv_delete_ads).performClick();
        Screens.idle();
        return ShadowDialog.getLatestDialog();
    }

    private static AdManager adManager(Activity activity)
    {
        try
        {
            // getField finds the public adManager field. A screen without one fails the test with
            // AssertionError.
            return (AdManager) activity.getClass().getField("adManager").get(activity);
        }
        catch(ReflectiveOperationException e)
        {
            throw new AssertionError(e);
        }
    }

    private SharedPreferences prefs(String name)
    {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private void premium(boolean premium)
    {
        // Always stores the one-month sku alongside the flag.
        prefs("sp_premium_status").edit().putBoolean("is_premium", premium).putString("sku", "premium_one_month").commit();
    }

    private static SkuDetails plan(String id, String period)
    {
        try
        {
            // Minimal SkuDetails JSON: the id, the subs type, a price and the ISO 8601 period.
            return new SkuDetails("{\"productId\":\"" + id + "\",\"type\":\"subs\",\"price\":\"$1.99\",\"subscriptionPeriod\":\"" + period + "\"}");
        }
        catch(org.json.JSONException e)
        {
            throw new AssertionError(e);
        }
    }

    /** Billing answers come from its own threads: lets them run and the main looper deliver them. */
    private static void waitFor(BooleanSupplier done)
    {
        // At most 500 rounds of a 20 ms sleep followed by idling, about 10 s, before the final
        // assert fails.
        for(int i = 0; i < 500 && !done.getAsBoolean(); i++)
        {
            try
            {
                Thread.sleep(20);
            }
            catch(InterruptedException e)
            {
                throw new AssertionError(e);
            }
            Screens.idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void tap(RecyclerView list, int position)
    {
        // findViewByPosition is null for a row that is not laid out, which would throw on the next
        // line.
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A DOWN at the row's centre and an UP 10 ms later form a tap for the list's item touch
        // listener.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        Screens.idle();
    }
}
