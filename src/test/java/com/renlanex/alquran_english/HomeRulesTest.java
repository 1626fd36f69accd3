/*
 * Checks the rules beneath the home screen's jobs: search narrows by name and an empty query
 * restores the list, bookmarks come from the file's last line and an unreadable file shows the
 * empty text, and the exit dialog changes after a review. The HomeJobsTest helpers are reused, so
 * each step acts and idles as in that class.
 */
package com.renlanex.alquran_english;

import static com.renlanex.alquran_english.HomeJobsTest.back;
import static com.renlanex.alquran_english.HomeJobsTest.clickPopupItem;
import static com.renlanex.alquran_english.HomeJobsTest.home;
import static com.renlanex.alquran_english.HomeJobsTest.list;
import static com.renlanex.alquran_english.HomeJobsTest.menu;
import static com.renlanex.alquran_english.HomeJobsTest.next;
import static com.renlanex.alquran_english.HomeJobsTest.search;
import static com.renlanex.alquran_english.HomeJobsTest.tab;
import static com.renlanex.alquran_english.HomeJobsTest.tap;
import static com.renlanex.alquran_english.HomeJobsTest.writeBookmarks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules the home jobs rest on: search filtering, the bookmark file, the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest
{
    @Before
    public void registerServices()
    {
        HomeJobsTest.touchPhone();
    }

    @Test
    public void searchMatchesPartsOfNamesOnlyAndAnEmptyQueryRestoresTheList() throws InterruptedException
    {
        ActivityMain home = home();
        menu(home, R.id.menu_toolbar_fragment_surah_search);
        // "an-n" matches nine surah names while "cow", shown only in the meaning text, matches
        // none, so search looks at names only.
        search(home, "an-n", 9);
        search(home, "cow", 0);
        assertEquals("Not found", ShadowToast.getTextOfLatestToast());

        // An empty query brings back all 114 rows, and position 1 again opens surah 2, so no
        // filtered positions linger.
        search(home, "", 114);
        tap(list(home, R.id.main_recycler_view_surah), 1);
        assertEquals(2, next(home).getIntExtra("surah_number", 0));
    }

    @Test
    public void bookmarksComeFromTheFileLastLineAndABadFileShowsTheEmptyText() throws Exception
    {
        // The file has two JSON lines and only the last one is used, giving three rows.
        writeBookmarks("{\"bookmark\":[{\"surah_number\":1,\"ayat_number\":1}]}\n"
                + "{\"bookmark\":[{\"surah_number\":2,\"ayat_number\":3},{\"surah_number\":3,\"ayat_number\":4},{\"surah_number\":4,\"ayat_number\":5}]}");
        ActivityMain home = home();
        tab(home, 2);
        RecyclerView bookmarks = list(home, R.id.main_recycler_view_bookmark);
        assertEquals(3, bookmarks.getAdapter().getItemCount());
        assertEquals(View.GONE, home.findViewById(R.id.main_bookmark_no_item).getVisibility());

        // Deleting row 1 (surah 3, ayat 4) rewrites the file as one line with the other two
        // entries; the first line is dropped.
        bookmarks.getLayoutManager().findViewByPosition(1).findViewById(R.id.item_option).performClick();
        clickPopupItem(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_positive).performClick();
        File file = new File(home.getFilesDir(), "bookmark.txt");
        assertEquals("{\"bookmark\":[{\"surah_number\":2,\"ayat_number\":3},{\"surah_number\":4,\"ayat_number\":5}]}",
                new String(Files.readAllBytes(file.toPath())));

        // Content that is not JSON gives an empty list and the visible empty text, not a failure.
        writeBookmarks("not json");
        home = home();
        tab(home, 2);
        assertEquals(0, list(home, R.id.main_recycler_view_bookmark).getAdapter().getItemCount());
        TextView empty = home.findViewById(R.id.main_bookmark_no_item);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("No bookmarks yet", empty.getText().toString());
    }

    @Test
    public void exitDialogAsksForAReviewUntilTheUserHasReviewed()
    {
        ActivityMain home = home();
        back(home);
        // The positive button of the first exit dialog stores already_reviewed, starts a VIEW
        // intent and finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_positive).performClick();
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app.getSharedPreferences("sp_reviewed", Context.MODE_PRIVATE).getBoolean("already_reviewed", false));
        assertEquals(Intent.ACTION_VIEW, next(home).getAction());
        assertTrue(home.isFinishing());

        // Once the review is stored, the dialog is titled "Exit". Neutral only closes it, while
        // positive finishes the screen without starting anything.
        home = home();
        back(home);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("Exit", ((TextView) exit.findViewById(R.id.dialog_title)).getText().toString());
        exit.findViewById(R.id.dialog_btn_neutral).performClick();
        assertFalse(exit.isShowing() || home.isFinishing());
        back(home);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_positive).performClick();
        assertTrue(home.isFinishing());
        assertNull(next(home));
    }
}
