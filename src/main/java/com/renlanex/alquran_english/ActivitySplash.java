/*
 * Launch trampoline that starts ActivityMain, copies the string extras "target", "surah" and
 * "ayat" into a new bundle, converting the last two to int "surah_number" and "ayat_number", and
 * then finishes itself.
 */
package com.renlanex.alquran_english;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ActivitySplash extends AppCompatActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(this, ActivityMain.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle bundle = this.getIntent().getExtras();
        if(bundle != null)
        {
            String target = bundle.getString("target");
            String surahNumber = bundle.getString("surah");
            String ayatNumber = bundle.getString("ayat");

            Bundle info = new Bundle();
            if(target != null) info.putString("target", target);
            // Integer.parseInt throws NumberFormatException for non-numeric text.
            if(surahNumber != null) info.putInt("surah_number", Integer.parseInt(surahNumber));
            if(ayatNumber != null) info.putInt("ayat_number", Integer.parseInt(ayatNumber));

            intent.putExtras(info);
        }

        startActivity(intent);
        finish();
    }
}
