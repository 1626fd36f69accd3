/*
 * Drives the About screen and its text pages through clicks, as a user would. Services are
 * registered before each test. openAbout writes the premium flag and sku into sp_premium_status
 * before launching, so the screen starts in the state the test wants. click performs a click, lets
 * posted work run, and returns the next intent the activity started. The tests compare that
 * intent's action, data or target class with what the entry should open.
 */
package com.renlanex.alquran_english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Issue 10: the About screens' jobs, as a user does them. */
@RunWith(RobolectricTestRunner.class)
public class AboutJobsTest
{
    @Before
    public void registerServices()
    {
        // Runs before every test, so each Screens.launch finds the services it relies on.
        Screens.registerServices();
    }

    static ActivityAbout openAbout(boolean premium, String sku)
    {
        // commit rather than apply finishes the write before launch, so the screen reads these
        // values as it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_premium_status", Context.MODE_PRIVATE).edit()
                .putBoolean("is_premium", premium).putString("sku", sku).commit();
        return Screens.launch(ActivityAbout.class, new Bundle());
    }

    static String text(Activity activity, int id)
    {
        // A view that is not a TextView throws ClassCastException and fails the test.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the entry and returns the screen it opens. */
    static Intent click(Activity activity, int id)
    {
        activity.findViewById(id).performClick();
        Screens.idle();
        // getNextStartedActivity takes the oldest intent not yet read, so each click's result is
        // consumed once. It is null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aboutShowsItsEntriesAndTheUserKind() throws Exception
    {
        ActivityAbout free = openAbout(false, "null");
        assertEquals(free.getString(R.string.copyrights) + " " + Calendar.getInstance().get(Calendar.YEAR), text(free, R.id.about_tv_copyright));
        // The expected label uses the versionName the package manager reports, so no version is
        // written into the test.
        String declared = free.getPackageManager().getPackageInfo(free.getPackageName(), 0).versionName;
        assertEquals(free.getString(R.string.about_text_app_version) + ": " + declared, text(free, R.id.about_tv_app_version));
        assertEquals(free.getString(R.string.about_text_app_version_free), text(free, R.id.about_tv_user_version));
        // Free users get the free label and no manage-subscription entry.
        assertEquals(View.GONE, free.findViewById(R.id.about_tv_manage_subscription).getVisibility());

        ActivityAbout premium = openAbout(true, "premium_one_month");
        assertEquals(premium.getString(R.string.about_text_app_version_premium), text(premium, R.id.about_tv_user_version));
        // Premium changes both the label and its text colour, which must equal the gold colour
        // resource.
        assertEquals(ContextCompat.getColor(premium, R.color.gold), ((TextView) premium.findViewById(R.id.about_tv_user_version)).getCurrentTextColor());
        assertEquals(View.VISIBLE, premium.findViewById(R.id.about_tv_manage_subscription).getVisibility());
    }

    @Test
    public void removeAdsStartsTheBillingFlow()
    {
        ActivityAbout about = openAbout(false, "null");
        about.findViewById(R.id.about_tv_delete_ads).performClick();
        // Polls for up to 50 rounds and stops at the first toast, because the billing answer
        // arrives asynchronously.
        for(int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++)
        {
            Screens.idle();
            ReaderJobsTest.idleFor(100);
        }
        // The click must have created a billing client before the error toast counts as the flow's
        // outcome.
        assertNotNull(about.billingManager.billingClient);
        assertEquals(about.getString(R.string.text_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateOpensTheStoreAndShareSendsTheText()
    {
        ActivityAbout about = openAbout(false, "null");
        Intent rate = click(about, R.id.about_tv_review);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(about.getString(R.string.app_url_playstore), rate.getDataString());

        Intent chooser = click(about, R.id.about_tv_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT. Its text must start with the share
        // message and app name and end with the store address, whatever lies between.
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.startsWith(about.getString(R.string.text_message_share_app) + " " + about.getString(R.string.app_name)));
        assertTrue(shared.endsWith(about.getString(R.string.app_url_playstore)));
    }

    static void assertPage(ActivityAbout about, int entry, int title, int raw) throws Exception
    {
        Intent page = click(about, entry);
        // The entry only starts an intent; launching ActivityAboutMenu with that intent's extras
        // shows the page as the system would open it.
        assertEquals(ActivityAboutMenu.class.getName(), page.getComponent().getClassName());
        ActivityAboutMenu menu = Screens.launch(ActivityAboutMenu.class, page.getExtras());
        assertEquals(about.getString(title), text(menu, R.id.toolbar_title));
        try(InputStream in = about.getResources().openRawResource(raw))
        {
            // The raw resource is read whole as UTF-8, and the shown text must match it exactly.
            String expected = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertEquals(expected, text(menu, R.id.detail_text));
        }
    }

    @Test
    public void privacyPolicyAndTermsShowTheirTexts() throws Exception
    {
        ActivityAbout about = openAbout(false, "null");
        assertPage(about, R.id.about_tv_privacy_policy, R.string.text_privacy_policy, R.raw.zz_privacy_policy);
        assertPage(about, R.id.about_tv_terms_and_condition, R.string.text_terms_of_use, R.raw.zz_terms_of_use);
    }

    @Test
    public void manageSubscriptionOpensTheStorePage()
    {
        ActivityAbout withSku = openAbout(true, "premium_one_month");
        // With a stored sku, the address carries both the sku and the package name.
        assertEquals("http://play.google.com/store/account/subscriptions?sku=premium_one_month&package=com.renlanex.alquran_english",
                click(withSku, R.id.about_tv_manage_subscription).getDataString());
        ActivityAbout noSku = openAbout(true, "null");
        // The "null" sku string, as openAbout writes it, gives the bare subscriptions address with
        // no query.
        assertEquals("http://play.google.com/store/account/subscriptions", click(noSku, R.id.about_tv_manage_subscription).getDataString());
    }

    /** Robolectric does not model navigateUpTo: checks Up is shown, taken, and leads to the parent. */
    static void assertUpLeadsTo(AppCompatActivity screen, Class<? extends Activity> parent)
    {
        // The home-as-up bit must be set in the action bar's display options, so the Up arrow is
        // shown.
        assertTrue((screen.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // true means the screen handled the Up press itself.
        assertTrue(screen.onSupportNavigateUp());
        assertEquals(parent.getName(), screen.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void upReturnsToTheParentScreen()
    {
        // About's parent is the main screen.
        assertUpLeadsTo(openAbout(false, "null"), ActivityMain.class);
        Bundle terms = new Bundle();
        terms.putString("file_name", "zz_terms_of_use");
        terms.putString("title", "Terms of use");
        // ActivityAboutMenu needs the file_name and title extras to start, and its parent is
        // About.
        assertUpLeadsTo(Screens.launch(ActivityAboutMenu.class, terms), ActivityAbout.class);
    }
}
