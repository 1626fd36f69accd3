package com.renlanex.alquran_english;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;
import java.util.Objects;

import app.quran.ui.AboutClickListener;
import app.quran.ui.BillingManager;
import app.quran.ui.ActionClickListener;

public class ActivityAbout extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Created in onCreate; onResume, onPause and onDestroy call it without a null check, so they
     * rely on onCreate having set it.
     */
    public AdManager adManager;
    /**
     * Never assigned within this class, so it stays null unless code elsewhere sets it; onDestroy
     * checks for that.
     */
    public BillingManager billingManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        // Below API 23 the status and navigation bars are painted black; from API 23 on they are
        // left as they are.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            window.setStatusBarColor(Color.BLACK);
            window.setNavigationBarColor(Color.BLACK);
        }

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // requireNonNull turns a missing action bar into an immediate NullPointerException, and
        // the setTitle call on the same reference relies on that check; the title is blanked
        // because onResume uses a separate toolbar_title view.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");

        MaterialTextView deleteTv = findViewById(R.id.about_tv_delete_ads);
        // The second argument is all that tells the five AboutClickListener instances apart: 0
        // delete ads, 1 review, 2 share, 3 privacy policy, 4 terms and conditions.
        deleteTv.setOnClickListener(new AboutClickListener(this, 0));

        MaterialTextView reviewTv = findViewById(R.id.about_tv_review);
        reviewTv.setOnClickListener(new AboutClickListener(this, 1));

        MaterialTextView shareTv = findViewById(R.id.about_tv_share);
        shareTv.setOnClickListener(new AboutClickListener(this, 2));

        //set text copyright dynamically with year
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The year comes from the device calendar when the screen is created and is appended after
        // one space; it is not refreshed if the screen stays open across a new year.
        String copyrightText = getString(R.string.copyrights) + " " + year;
        MaterialTextView copyrightTv = findViewById(R.id.about_tv_copyright);
        copyrightTv.setText(copyrightText);

        MaterialTextView privacyPolicyTv = findViewById(R.id.about_tv_privacy_policy);
        privacyPolicyTv.setOnClickListener(new AboutClickListener(this, 3));

        MaterialTextView termsAndConditionTv = findViewById(R.id.about_tv_terms_and_condition);
        termsAndConditionTv.setOnClickListener(new AboutClickListener(this, 4));

        //set app version text
        Resources resources = getResources();
        // The version number is a fixed literal, not read from the installed package, so the label
        // always ends in ": 3.3" after the app_version string.
        String versionText = resources.getString(R.string.about_text_app_version) + ": 3.3";
        MaterialTextView versionTv = findViewById(R.id.about_tv_app_version);
        versionTv.setText(versionText);

        adManager = new AdManager(this);
        // The AdManager is built even for premium users because the lifecycle methods call it
        // unconditionally; only the ad requests are skipped.
        if (!isPremium()) {
            adManager.showMyAd();
            adManager.loadBannerAd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume calls resumeAds and onPause calls pauseAds; they are kept as a pair, so a
        // change to one needs the same change to the other.
        adManager.resumeAds();

        MaterialTextView toolbarTitle = findViewById(R.id.toolbar_title);
        // toolbar_title may be missing from this layout, hence the null check; premium puts the
        // premium icon on the right side, otherwise all compound drawables are cleared so a lost
        // premium status also removes the icon.
        if (toolbarTitle != null) {
            if (isPremium()) {
                toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.my_ic_premium, 0);
            } else {
                toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

        MaterialTextView versionUserTV = findViewById(R.id.about_tv_user_version);
        MaterialTextView manageSubscriptionTV = findViewById(R.id.about_tv_manage_subscription);
        // Evaluated on every resume, so a change to the stored flag while the screen was hidden
        // shows up when the user returns.
        if (isPremium()) {

            //set app version text dynamically
            versionUserTV.setText(getResources().getString(R.string.about_text_app_version_premium));
            versionUserTV.setTextColor(getResources().getColor(R.color.gold));

            SharedPreferences preferences = getSharedPreferences("sp_premium_status", MODE_PRIVATE);
            // A missing product id is read as the literal text "null", which then goes into the
            // URL below unchanged.
            String productId = preferences.getString("sku", "null");

            // Built from the saved product id and this package name, e.g.
            // "...?sku=monthly&package=com.renlanex.alquran_english".
            String uri = "http://play.google.com/store/account/subscriptions?sku=" + productId + "&package=";
            String manageSubscriptionURL = uri + getApplicationContext().getPackageName();

            manageSubscriptionTV.setVisibility(View.VISIBLE);
            // ActionClickListener gets both the raw product id and the finished URL.
            manageSubscriptionTV.setOnClickListener(new ActionClickListener(this, productId, manageSubscriptionURL));

        } else {
            versionUserTV.setText(getResources().getString(R.string.about_text_app_version_free));
            versionUserTV.setTextColor(getResources().getColor(R.color.textColor));
            // GONE rather than INVISIBLE, so the entry takes no space in the layout for free
            // users.
            manageSubscriptionTV.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Ads pause before the superclass call, the mirror of onResume where super runs first and
        // ads resume afterwards.
        adManager.pauseAds();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // billingManager is set by the remove-ads entry, so the billing connection is ended only
        // once that entry was used.
        if (billingManager != null) {
            billingManager.endConnection();
        }
        adManager.destroyAds();
        super.onDestroy();
    }
    /**
     * Reads the flag fresh on each call with false as the default, so a missing preferences file
     * or key counts as not premium.
     */
    public final boolean isPremium() {
        SharedPreferences preferences = getSharedPreferences("sp_premium_status", MODE_PRIVATE);
        return preferences.getBoolean("is_premium", false);
    }
}
