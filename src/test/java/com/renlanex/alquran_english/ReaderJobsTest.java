/*
 * Drives the verse reader screen through Robolectric the way a user would. Each test launches
 * ActivityQuran with the extras a surah or juz list would pass, then works its toolbar, settings
 * sheets and row menus. It then checks rows, shared preferences and files. Helpers open screens,
 * fetch bound rows, run the main looper and pick menu items, and ReaderRulesTest reuses them. Rows
 * are read through findViewHolderForAdapterPosition, so each check targets a row that is laid out
 * at that moment.
 */
package com.renlanex.alquran_english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.skydoves.colorpickerview.ColorPickerView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.component.SurahData;
import app.quran.ui.AyatAdapter;
import app.quran.ui.BookmarkFragment;

/** Issue 9: the verse reader's jobs, as a user does them. */
@RunWith(RobolectricTestRunner.class)
public class ReaderJobsTest
{
    /**
     * Runs before every test because a screen binds the audio and download services as it starts,
     * and those binders must already be registered.
     */
    @Before
    public void registerServices()
    {
        Screens.registerServices();
    }

    /**
     * Launches a surah as the surah list does: surah is one-based and turned into the zero-based
     * name index, and ayat is one-based, so openSurah(2, 100) lands on adapter position 99.
     */
    static ActivityQuran openSurah(int surah, int ayat)
    {
        Bundle extras = new Bundle();
        extras.putString("key", "surah");
        extras.putString("surah_name", new SurahData().getSurahName(surah - 1));
        extras.putInt("surah_number", surah);
        extras.putInt("ayat_number", ayat);
        return Screens.launch(ActivityQuran.class, extras);
    }

    /** The extras the juz tab passes for juz n, from the app's juz table. */
    static ActivityQuran openJuz(int juz)
    {
        // Every juz table is indexed by juz - 1 and ayat_number is 0, as the juz tab passes it;
        // juz 2 gives the bounds Al-Baqarah 142 to 252 that the range test expects.
        SurahData data = new SurahData();
        Bundle extras = new Bundle();
        extras.putString("key", "juz");
        extras.putInt("juz_number", juz);
        extras.putInt("ayat_number", 0);
        extras.putInt("juz_start_surah", data.juzStartSurahs.get(juz - 1));
        extras.putInt("juz_start_ayat", data.juzStartAyahs.get(juz - 1));
        extras.putInt("juz_end_surah", data.juzEndSurahs.get(juz - 1));
        extras.putInt("juz_end_ayat", data.juzEndAyahs.get(juz - 1));
        return Screens.launch(ActivityQuran.class, extras);
    }

    /**
     * Returns null when the position is not laid out, so callers ask only for rows near the top or
     * rows just scrolled to.
     */
    static AyatAdapter.AyatViewHolder row(ActivityQuran quran, int position)
    {
        return (AyatAdapter.AyatViewHolder) quran.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /**
     * Moves the main looper's clock forward and runs what falls due in that time, unlike
     * Screens.idle, which runs only what is due now; the tests give the scroll and the flash 150
     * ms.
     */
    static void idleFor(long millis)
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Sends the toolbar item through the activity's own menu handler, then takes the newest
     * dialog, which is the settings sheet that item opens.
     */
    static Dialog openSheet(ActivityQuran quran, int menuId)
    {
        quran.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(menuId));
        Screens.idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Opens the same private preference files the app writes, so tests can read saved settings and
     * seed them before a launch.
     */
    static SharedPreferences prefs(String name)
    {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Al-Fatihah has seven ayat, so seven rows; the number label is one-based with a trailing dot.
     */
    @Test
    public void openSurahShowsEveryAyatInOrder()
    {
        ActivityQuran quran = openSurah(1, 0);
        assertEquals("Al-Fatihah", quran.toolbarTitle.getText().toString());
        assertEquals(7, quran.quranAdapter.getItemCount());
        AyatAdapter.AyatViewHolder first = row(quran, 0);
        assertEquals("1.", first.numberView.getText().toString());
        assertTrue(first.arabicView.getText().toString().startsWith("بِسۡمِ"));
        assertEquals("Bismi Allahi alrrahmani alrraheemi", first.latinView.getText().toString());
        assertTrue(first.translationView.getText().toString().startsWith("In the name of Allah"));
        assertEquals("2.", row(quran, 1).numberView.getText().toString());
    }

    @Test
    public void openJuzInsideOneSurahHoldsExactlyItsRange()
    {
        ActivityQuran quran = openJuz(2); // Al-Baqarah 142 to 252
        String ayat = quran.getString(R.string.text_ayat);
        assertEquals(quran.getString(R.string.text_alquran) + ": " + quran.getString(R.string.text_juz) + " 2", quran.toolbarTitle.getText().toString());
        // Juz 2 spans 252 - 142 + 1 = 111 ayat of one surah, so header index 110 holds its last
        // ayat.
        assertEquals(111, quran.quranAdapter.getItemCount());
        assertEquals("Al-Baqarah " + ayat + " 142", quran.ayatHeaders.get(0));
        assertEquals("Al-Baqarah " + ayat + " 252", quran.ayatHeaders.get(110));
        assertEquals("(Al-Baqarah " + ayat + " 142)", row(quran, 0).descView.getText().toString());
    }

    /**
     * Ayat 100 sits at position 99, and the 150 ms on the clock let the delayed scroll and the
     * flash run before the check.
     */
    @Test
    public void openAtAnAyatScrollsThereAndFlashesIt()
    {
        ActivityQuran quran = openSurah(2, 100);
        idleFor(150);
        assertFlashed(quran, 99);
    }

    static void assertFlashed(ActivityQuran quran, int position)
    {
        // A flash shows as an AnimationDrawable background on the row's view; findViewByPosition
        // is null for a row off screen, so the position must already have been scrolled to.
        assertTrue(quran.layoutManager.findViewByPosition(position).getBackground() instanceof AnimationDrawable);
    }

    @Test
    public void verseListJumpsToThePickedAyat()
    {
        ActivityQuran quran = openSurah(2, 0);
        quran.toolbarTitle.performClick();
        Screens.idle();
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = list.getListView();
        assertEquals(286, items.getAdapter().getCount());
        assertEquals(quran.getString(R.string.text_ayat) + " 1", items.getAdapter().getItem(0));
        // Al-Baqarah's 286 ayat each get an entry labelled from one; picking position 199 means
        // ayat 200, which must close the list and flash row 199.
        items.performItemClick(null, 199, 199);
        idleFor(150);
        assertFalse(list.isShowing());
        assertFlashed(quran, 199);
    }

    @Test
    public void readingModeShowsLiveSavesAndCancels()
    {
        ActivityQuran quran = openSurah(1, 0);
        // A switch previews on the live rows before any save; cancel must undo the preview and
        // write nothing, so the arabic key still reads as on with true as its default.
        Dialog sheet = openSheet(quran, R.id.menu_toolbar_quran_reading_mode);
        ((SwitchMaterial) sheet.findViewById(R.id.dialog_setting_reading_mode_switch_arabic)).setChecked(false);
        Screens.idle();
        assertEquals(View.GONE, row(quran, 0).arabicView.getVisibility());
        sheet.findViewById(R.id.dialog_setting_reading_mode_btn_cancel).performClick();
        Screens.idle();
        assertEquals(View.VISIBLE, row(quran, 0).arabicView.getVisibility());
        assertTrue(prefs("sp_reading_mode").getBoolean("arabic", true));

        // Save, in contrast, closes the sheet, stores latin as false and applies it, while arabic,
        // untouched this time, stays shown.
        sheet = openSheet(quran, R.id.menu_toolbar_quran_reading_mode);
        ((SwitchMaterial) sheet.findViewById(R.id.dialog_setting_reading_mode_switch_latin)).setChecked(false);
        sheet.findViewById(R.id.dialog_setting_reading_mode_btn_save).performClick();
        Screens.idle();
        assertFalse(sheet.isShowing());
        assertFalse(prefs("sp_reading_mode").getBoolean("latin", true));
        assertEquals(View.GONE, row(quran, 0).latinView.getVisibility());
        assertEquals(View.VISIBLE, row(quran, 0).arabicView.getVisibility());
    }

    @Test
    public void fontSizeSizesLiveSavesAndCancels()
    {
        ActivityQuran quran = openSurah(1, 0);
        // Spinner index 1 targets the latin size: six right presses move it from 14 to 20, one
        // unit per press, and cancel puts it back to 14 with fewer pixels on the row.
        Dialog sheet = openSheet(quran, R.id.menu_toolbar_quran_font_size);
        ((Spinner) sheet.findViewById(R.id.dialog_settings_font_size_spinner)).setSelection(1);
        Screens.idle();
        pressRight(sheet.findViewById(R.id.dialog_settings_font_size_slider), 6);
        float latinPx = row(quran, 0).latinView.getTextSize();
        assertEquals(20, quran.quranAdapter.latinTextSize);
        sheet.cancel();
        Screens.idle();
        assertEquals(14, quran.quranAdapter.latinTextSize);
        assertTrue(row(quran, 0).latinView.getTextSize() < latinPx);

        // Index 2 targets the translation size: four presses take 14 to 18 and save stores it;
        // with latin back at 14, translation pixels equal latin pixels times 18 / 14, within half
        // a pixel.
        sheet = openSheet(quran, R.id.menu_toolbar_quran_font_size);
        ((Spinner) sheet.findViewById(R.id.dialog_settings_font_size_spinner)).setSelection(2);
        Screens.idle();
        pressRight(sheet.findViewById(R.id.dialog_settings_font_size_slider), 4);
        sheet.findViewById(R.id.dialog_settings_font_size_btn_save).performClick();
        Screens.idle();
        assertEquals(18, prefs("sp_font_size").getInt("translation", 14));
        assertEquals(row(quran, 0).latinView.getTextSize() * 18 / 14, row(quran, 0).translationView.getTextSize(), 0.5f);
    }

    /** Moves the slider as a keyboard user does: one step per press of the right key. */
    static void pressRight(Slider slider, int times)
    {
        // Focus is requested first so the presses reach the slider as a keyboard user's would; the
        // idle after the loop lets the sheet's listeners size the rows.
        slider.requestFocus();
        for(int i = 0; i < times; i++)
        {
            slider.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
        Screens.idle();
    }

    @Test
    public void fontColourColoursLiveSavesAndCancels()
    {
        ActivityQuran quran = openSurah(1, 0);
        int latinBefore = row(quran, 0).latinView.getCurrentTextColor();
        // Spinner index 1 picks the latin colour; a tap on the picker recolours the row live, and
        // cancel must restore the colour read before the sheet opened.
        Dialog sheet = openSheet(quran, R.id.menu_toolbar_quran_font_color);
        ((Spinner) sheet.findViewById(R.id.dialog_setting_font_color_spinner_option)).setSelection(1);
        Screens.idle();
        touch(sheet.findViewById(R.id.dialog_setting_font_color_picker));
        int picked = row(quran, 0).latinView.getCurrentTextColor();
        assertNotEquals(latinBefore, picked);
        sheet.findViewById(R.id.dialog_setting_font_color_btn_cancel).performClick();
        Screens.idle();
        assertEquals(latinBefore, row(quran, 0).latinView.getCurrentTextColor());

        // The second tap hits the same spot, so it yields the same colour as the cancelled one,
        // which save must store under latin and apply.
        sheet = openSheet(quran, R.id.menu_toolbar_quran_font_color);
        ((Spinner) sheet.findViewById(R.id.dialog_setting_font_color_spinner_option)).setSelection(1);
        Screens.idle();
        touch(sheet.findViewById(R.id.dialog_setting_font_color_picker));
        sheet.findViewById(R.id.dialog_setting_font_color_btn_save).performClick();
        Screens.idle();
        assertEquals(picked, prefs("sp_font_color").getInt("latin", 0));
        assertEquals(picked, row(quran, 0).latinView.getCurrentTextColor());
    }

    /** A tap on the palette off its centre. */
    static void touch(ColorPickerView picker)
    {
        // Tapping at 70% of the width and half the height keeps off the centre; a down, then an up
        // 10 ms later, make one tap, and the 500 ms on the clock let any delayed work the picker
        // posts run.
        float x = picker.getWidth() * 0.7f, y = picker.getHeight() * 0.5f;
        long now = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        idleFor(500);
    }

    /** Opens the row's ⋮ menu, picks the item with the given id and tells how many were shown. */
    static int pickAyatMenu(ActivityQuran quran, int position, int itemId)
    {
        // The ⋮ menu shows as a popup whose content is a ListView of MenuItems, read from the
        // newest popup window. Items are matched by id, so order does not matter and an absent id
        // clicks nothing. The count returned lets a juz test see how many items were offered.
        row(quran, position).optionsView.performClick();
        Screens.idle();
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for(int i = 0; i < list.getAdapter().getCount(); i++)
        {
            if(((android.view.MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId)
            {
                list.performItemClick(null, i, i);
            }
        }
        Screens.idle();
        return list.getAdapter().getCount();
    }

    @Test
    public void ayatMenuMarksSharesAndBookmarks() throws Exception
    {
        ActivityQuran quran = openSurah(1, 0);
        // Marking row 1 stores ayat 2 and draws a bitmap behind its number; marking the same ayat
        // again clears the marker to 0 and removes the bitmap.
        pickAyatMenu(quran, 1, R.id.menu_ayat_mark);
        assertEquals("Al-Fatihah " + quran.getString(R.string.text_ayat) + " 2 " + quran.getString(R.string.text_marked), ShadowToast.getTextOfLatestToast());
        assertEquals(2, prefs("sp_marker").getInt("marked_ayat_number", 0));
        assertTrue(row(quran, 1).numberView.getBackground() instanceof BitmapDrawable);
        pickAyatMenu(quran, 1, R.id.menu_ayat_mark);
        assertEquals(0, prefs("sp_marker").getInt("marked_ayat_number", 0));
        assertFalse(row(quran, 1).numberView.getBackground() instanceof BitmapDrawable);

        pickAyatMenu(quran, 0, R.id.menu_ayat_share);
        // Share goes out as a chooser whose wrapped intent carries the latin line in its text
        // extra.
        Intent chooser = shadowOf(quran).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("Bismi Allahi alrrahmani alrraheemi"));

        // Bookmark writes a surah and ayat pair to bookmark.txt in the files folder; the main
        // screen's third tab, found by ViewPager2's tag f2, must then list ayat 2 first.
        pickAyatMenu(quran, 1, R.id.menu_ayat_bookmark);
        String file = new String(Files.readAllBytes(new File(quran.getFilesDir(), "bookmark.txt").toPath()));
        assertTrue(file.contains("{\"surah_number\":1,\"ayat_number\":2}"));
        ActivityMain main = Screens.launch(ActivityMain.class, new Bundle());
        main.pager.setCurrentItem(2, false);
        Screens.idle();
        BookmarkFragment tab = (BookmarkFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
        assertEquals(Integer.valueOf(2), tab.ayatNumbers.get(0));
    }

    @Test
    public void juzAyatMenuMarksInTheJuzMarkerWithoutShareOrBookmark()
    {
        // In a juz the row menu offers one item only, marking; the mark goes to the juz marker
        // file under the name Juz 30, with the juz number where a surah number would be, and row 1
        // means ayat 2.
        ActivityQuran quran = openJuz(30);
        assertEquals(1, pickAyatMenu(quran, 1, R.id.menu_ayat_mark));
        assertEquals("Juz 30", prefs("sp_marker_juz").getString("marked_surah_name", null));
        assertEquals(30, prefs("sp_marker_juz").getInt("marked_surah_number", 0));
        assertEquals(2, prefs("sp_marker_juz").getInt("marked_ayat_number", 0));
    }

    @Test
    public void premiumIconShowsOnlyForPremiumUsers()
    {
        // The premium flag is committed before a fresh launch, which must show a drawable where
        // the free launch showed none.
        ActivityQuran free = openSurah(1, 0);
        assertNull(((ImageView) free.findViewById(R.id.quran_toolbar_premium_icon)).getDrawable());
        prefs("sp_premium_status").edit().putBoolean("is_premium", true).commit();
        assertNotNull(((ImageView) openSurah(1, 0).findViewById(R.id.quran_toolbar_premium_icon)).getDrawable());
    }
}
