/*
 * Shows a text document from a raw resource whose name and screen title arrive as the "file_name"
 * and "title" intent extras. onCreate resolves the resource by name at run time, reads its bytes,
 * decodes them as UTF-8 into the detail view, and requests ads only when the stored "is_premium"
 * flag is false. The other lifecycle methods refresh the premium badge and forward resume, pause
 * and destroy to the AdManager made in onCreate.
 */
package com.renlanex.alquran_english;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

public class ActivityAboutMenu extends AppCompatActivity {

    public AdManager adManager;

    /**
     * Both fields stay null when the intent carries no extras at all.
     */
    public String fileName;
    public String screenTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_menu);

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

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            fileName = bundle.getString("file_name");
            screenTitle = bundle.getString("title");
        }

        //set screen title from the extras
        MaterialTextView titleScreenTv = findViewById(R.id.toolbar_title);
        titleScreenTv.setText(screenTitle);

        MaterialTextView aboutMenuTv = findViewById(R.id.detail_text);
        final Resources resources = getResources();
        // getIdentifier searches this package's raw resources by name and returns 0 when there is
        // no match.
        final int id = resources.getIdentifier(fileName, "raw", getPackageName());

        String result = null;
        try {
            InputStream inputStream = resources.openRawResource(id);
            // The whole stream is read into one byte array sized from available() and then decoded
            // as UTF-8.
            byte[] buffer = new byte[inputStream.available()];
            while (inputStream.read(buffer) != -1);
            inputStream.close();

            result = new String(buffer, StandardCharsets.UTF_8);

        } catch (IOException ioException) {
            ioException.printStackTrace();
        }
        // If reading throws an IOException, the trace is printed and result is still null, so
        // setText receives null.
        aboutMenuTv.setText(result);

        adManager = new AdManager(this);
        // Same premium check as onResume, read directly from the "sp_premium_status" preferences
        // with false as the default.
        if (!getSharedPreferences("sp_premium_status", MODE_PRIVATE).getBoolean("is_premium", false)) {
            adManager.showMyAd();
            adManager.loadBannerAd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        adManager.resumeAds();

        MaterialTextView toolbarTitle = findViewById(R.id.toolbar_title);
        if (toolbarTitle != null) {
            // Re-read on every resume so the badge follows a premium flag that changed while the
            // screen was hidden.
            boolean isPremium = getSharedPreferences("sp_premium_status", MODE_PRIVATE).getBoolean("is_premium", false);
            if (isPremium) {
                toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.my_ic_premium, 0);
            } else {
                toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onDestroy() {
        adManager.destroyAds();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Ads pause before the superclass call; onResume resumes them after it.
        adManager.pauseAds();
        super.onPause();
    }
}
