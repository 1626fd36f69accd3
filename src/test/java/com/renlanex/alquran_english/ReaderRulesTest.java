/*
 * Checks the rules the reader's jobs rest on, reusing ReaderJobsTest's helpers. Juz bounds are
 * inclusive at both ends, and at least one reading mode stays switched on across sheet openings. A
 * live preview reaches every laid-out row, and bookmarks append to the file without repeats.
 */
package com.renlanex.alquran_english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ads.component.SurahData;

/** Issue 9: the rules the reader's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class ReaderRulesTest
{
    @Before
    public void registerServices()
    {
        Screens.registerServices();
    }

    /**
     * Opens the juz and checks its header count, then its first header and the header at size - 1,
     * the last index.
     */
    static void assertRange(int juz, int size, String first, String last)
    {
        List<String> headers = ReaderJobsTest.openJuz(juz).ayatHeaders;
        assertEquals(size, headers.size());
        assertEquals(first, headers.get(0));
        assertEquals(last, headers.get(size - 1));
    }

    @Test
    public void juzRangeKeepsBothBounds()
    {
        SurahData names = new SurahData();
        // Juz 1 is all 7 ayat of surah 1 plus ayat 1 to 141 of surah 2, 148 rows; juz 3 runs from
        // Al-Baqarah 253 to 286, which is 34, plus 92 ayat of the next surah, 126 rows.
        assertRange(1, 7 + 141, names.getSurahName(0) + " Ayat 1", names.getSurahName(1) + " Ayat 141");
        assertRange(3, 34 + 92, names.getSurahName(1) + " Ayat 253", names.getSurahName(2) + " Ayat 92");
        // a juz inside one surah
        assertRange(5, 147 - 24 + 1, names.getSurahName(3) + " Ayat 24", names.getSurahName(3) + " Ayat 147");
        // whole surahs between
        assertRange(30, 564, names.getSurahName(77) + " Ayat 1", names.getSurahName(113) + " Ayat 6");
    }

    /**
     * Sets a switch and returns it; no idle follows, so a check made right after sees only what
     * the switch listeners did at once.
     */
    static SwitchMaterial toggle(Dialog sheet, int id, boolean on)
    {
        SwitchMaterial mode = sheet.findViewById(id);
        mode.setChecked(on);
        return mode;
    }

    @Test
    public void atLeastOneReadingModeStaysOn()
    {
        ActivityQuran quran = ReaderJobsTest.openSurah(1, 0);
        Dialog sheet = ReaderJobsTest.openSheet(quran, R.id.menu_toolbar_quran_reading_mode);
        SwitchMaterial translation = sheet.findViewById(R.id.dialog_setting_reading_mode_switch_translation);
        // With arabic off, latin still keeps translation from being the last mode on; once latin
        // is off too, translation is locked, and it unlocks when latin comes back.
        toggle(sheet, R.id.dialog_setting_reading_mode_switch_arabic, false);
        assertTrue(translation.isEnabled());
        toggle(sheet, R.id.dialog_setting_reading_mode_switch_latin, false);
        assertFalse(translation.isEnabled());
        toggle(sheet, R.id.dialog_setting_reading_mode_switch_latin, true);
        assertTrue(translation.isEnabled());
        toggle(sheet, R.id.dialog_setting_reading_mode_switch_latin, false);
        sheet.findViewById(R.id.dialog_setting_reading_mode_btn_save).performClick();
        Screens.idle();

        // the only mode left on opens locked
        sheet = ReaderJobsTest.openSheet(quran, R.id.menu_toolbar_quran_reading_mode);
        // After a save that left translation as the only mode on, a reopened sheet starts with
        // translation locked while arabic stays free to turn on.
        assertFalse(sheet.findViewById(R.id.dialog_setting_reading_mode_switch_translation).isEnabled());
        assertTrue(sheet.findViewById(R.id.dialog_setting_reading_mode_switch_arabic).isEnabled());
    }

    /**
     * The tall screen lets all seven rows of Al-Fatihah be laid out, so every row can be checked
     * for the preview, not only those bound before the sheet opened.
     */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void previewReachesRowsMadeWhileTheSheetIsOpen()
    {
        ActivityQuran quran = ReaderJobsTest.openSurah(1, 0);
        Dialog sheet = ReaderJobsTest.openSheet(quran, R.id.menu_toolbar_quran_reading_mode);
        toggle(sheet, R.id.dialog_setting_reading_mode_switch_arabic, false);
        Screens.idle();
        for(int i = 0; i < 7; i++)
        {
            assertEquals(View.GONE, ReaderJobsTest.row(quran, i).arabicView.getVisibility());
        }
    }

    @Test
    public void bookmarkAppendsOnceToTheFile() throws Exception
    {
        ActivityQuran quran = ReaderJobsTest.openSurah(1, 0);
        File file = new File(quran.getFilesDir(), "bookmark.txt");
        // The file is seeded with one earlier bookmark; ayat 1, ayat 2 and ayat 1 again are
        // bookmarked, and the result must keep the seed first, add each new pair in order and skip
        // the repeat.
        Files.write(file.toPath(), "{\"bookmark\":[{\"surah_number\":2,\"ayat_number\":255}]}".getBytes());
        ReaderJobsTest.pickAyatMenu(quran, 0, R.id.menu_ayat_bookmark);
        ReaderJobsTest.pickAyatMenu(quran, 1, R.id.menu_ayat_bookmark);
        ReaderJobsTest.pickAyatMenu(quran, 0, R.id.menu_ayat_bookmark);
        assertEquals("{\"bookmark\":[{\"surah_number\":2,\"ayat_number\":255},{\"surah_number\":1,\"ayat_number\":1},"
                + "{\"surah_number\":1,\"ayat_number\":2}]}", new String(Files.readAllBytes(file.toPath())));
    }
}
