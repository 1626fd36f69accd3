package ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ArrayAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renlanex.alquran_english.ActivityQuran;
import com.renlanex.alquran_english.AdManager;

import app.quran.ui.QuranPlaybackListener;

/**
 * Save button of the font colour sheet: writes the staged colours and shows an ad, refreshing the
 * list when no ad can be shown.
 */
public final class FontColorSaveListener implements View.OnClickListener
{
    public final ActivityQuran activity;
    public final BottomSheetDialog sheet;
    public final SharedPreferences.Editor editor;

    // The spinner's adapter is passed by the reader but not needed to save.
    public FontColorSaveListener(ActivityQuran activity, BottomSheetDialog sheet, SharedPreferences.Editor editor, ArrayAdapter<String> options)
    {
        this.activity = activity;
        this.sheet = sheet;
        this.editor = editor;
    }

    @Override
    public final void onClick(View v)
    {
        // The colours are applied before the list refreshes, so the rows redraw with the saved
        // colours.
        sheet.dismiss();
        editor.apply();
        activity.quranAdapter.notifyDataSetChanged();
        // The after-ad listener is set before showAd. When no ad can be shown it runs at once and
        // must already be in place.
        AdManager adManager = activity.adManager;
        // Callback code 0 is the colour sheet's, as 1 and 2 are the size and reading mode sheets'.
        adManager.adFinishedListener = new QuranPlaybackListener(activity, 0);
        adManager.showAd();
    }
}
