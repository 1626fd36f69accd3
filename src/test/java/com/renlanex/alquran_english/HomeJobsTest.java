/*
 * Exercises the splash screen and ActivityMain through Robolectric, acting as a user does: tapping
 * tabs and rows, using the toolbar menu, the bottom sheet and the back key. The tests then read
 * the next started intent, toasts, dialogs and the bookmark file. The static helpers are shared
 * with HomeRulesTest, and most of them end by idling the main looper so queued work has run before
 * the caller looks. Robolectric records started activities without opening them, so tests inspect
 * `next(...)` and launch the following screen themselves when they need it. The search helpers
 * poll, because the filter publishes its result from another thread.
 */
package com.renlanex.alquran_english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The home screen's jobs (issue 8), each done as a user does it. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest
{
    @Before
    public void registerServices()
    {
        // Every test in this class starts in touch mode through the same helper that HomeRulesTest
        // calls from its own setup.
        touchPhone();
    }

    /** A phone the user touches is in touch mode: no view holds the focus that keys would move. */
    static void touchPhone()
    {
        Screens.registerServices();
        // Set after the services, so screens launched by the test open in touch mode.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
    }

    /**
     * Each call launches a fresh ActivityMain with empty extras; tests call it again after
     * changing preferences or files, so the new screen reads the new state.
     */
    static ActivityMain home()
    {
        return Screens.launch(ActivityMain.class, new Bundle());
    }

    static Intent next(Activity activity)
    {
        // getNextStartedActivity removes the intent it returns, so successive calls walk through
        // started activities and return null once none remain.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void tab(ActivityMain home, int position)
    {
        ((TabLayout) home.findViewById(R.id.main_tab_layout)).getTabAt(position).view.performClick();
        // One second of looper time lets the ViewPager2 page change settle before the caller
        // checks the current page.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The toolbar's menu item, as the toolbar shows it for the current tab. */
    static void menu(ActivityMain home, int id)
    {
        ((MaterialToolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        // The items reachable here depend on the tab currently showing; performIdentifierAction
        // runs the item as if it had been chosen from the toolbar.
        Screens.idle();
    }

    static RecyclerView list(Activity activity, int id)
    {
        return activity.findViewById(id);
    }

    static String text(View row, int id)
    {
        // Throws ClassCastException if the view with that id is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A finger's tap on a row: down and up over it. */
    static void tap(RecyclerView list, int position)
    {
        // findViewByPosition returns only laid-out rows, so the position must already be on
        // screen.
        View row = list.getLayoutManager().findViewByPosition(position);
        // getX and getY are relative to the RecyclerView, the same space its dispatchTouchEvent
        // uses; a row at y=100 with height 60 is tapped at y=130.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up follows down by 50 ms at the same point, so the row sees a short tap rather than a
        // drag.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Screens.idle();
    }

    static void back(Activity activity)
    {
        View decor = activity.getWindow().getDecorView();
        // Down and up both go through the decor view, so the activity's own back handling runs, as
        // it would for the hardware key.
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Screens.idle();
    }

    /** The search filter works on its own thread and hands the result to the main one. */
    static void waitFor(BooleanSupplier done) throws InterruptedException
    {
        // Up to 500 rounds of 10 ms, about five seconds, idling each round so results handed to
        // the main thread get delivered; the final assertTrue fails the test if the condition
        // never held.
        for(int i = 0; i < 500 && !done.getAsBoolean(); i++)
        {
            Thread.sleep(10);
            Screens.idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Types a query into the open search and waits for the filtered list. */
    static void search(ActivityMain home, String query, int rows) throws InterruptedException
    {
        RecyclerView surahs = list(home, R.id.main_recycler_view_surah);
        // A one-element array lets the anonymous observer count changes, because a captured local
        // must be effectively final.
        int[] changes = {0};
        RecyclerView.AdapterDataObserver published = new RecyclerView.AdapterDataObserver()
        {
            @Override
            public void onChanged()
            {
                changes[0]++;
            }
        };
        // The observer is registered before the query is set, so only changes caused by this query
        // are counted. Requiring both a change and the row count stops a count left over from an
        // earlier search from passing early.
        surahs.getAdapter().registerAdapterDataObserver(published);
        // false means the query is not submitted, so the list filters as it does while typing.
        home.surahFragment.searchView.setQuery(query, false);
        waitFor(() -> changes[0] > 0 && surahs.getAdapter().getItemCount() == rows);
        // Removed so that later searches start without this counter.
        surahs.getAdapter().unregisterAdapterDataObserver(published);
        Screens.idle();
    }

    static void clickPopupItem(int position)
    {
        // Windows are listed in the order they were added; the last one is the popup just opened.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        ListView items = findList(windows.get(windows.size() - 1));
        items.performItemClick(items.getChildAt(position), position, items.getItemIdAtPosition(position));
        Screens.idle();
    }

    static ListView findList(View view)
    {
        // Depth-first search, the same as in FavoriteJobsTest: the first ListView in child order,
        // or null.
        if(view instanceof ListView) return (ListView) view;
        if(view instanceof android.view.ViewGroup)
        {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for(int i = 0; i < group.getChildCount(); i++)
            {
                ListView found = findList(group.getChildAt(i));
                if(found != null) return found;
            }
        }
        return null;
    }

    static void writeBookmarks(String json) throws Exception
    {
        // FileWriter replaces any earlier bookmark.txt, and try-with-resources closes it, so the
        // content is on disk before a screen reads it.
        try(FileWriter out = new FileWriter(new File(RuntimeEnvironment.getApplication().getFilesDir(), "bookmark.txt")))
        {
            out.write(json);
        }
    }

    @Test
    public void launchShowsTheTabsThatTapsAndSwipesChange()
    {
        // The splash only records an intent for ActivityMain; the home screen is then launched
        // directly.
        Intent main = next(Screens.launch(ActivitySplash.class, new Bundle()));
        assertEquals(ActivityMain.class.getName(), main.getComponent().getClassName());
        ActivityMain home = home();
        TabLayout tabs = home.findViewById(R.id.main_tab_layout);
        assertEquals("SURAH JUZ BOOKMARK", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());

        tab(home, 2);
        assertEquals(2, home.pager.getCurrentItem());
        ViewPager2 pager = home.findViewById(R.id.main_view_pager);
        // A drag of 70% of the pager's width moves from page 2 back to page 1, and the tab strip
        // follows the pager's selection.
        pager.beginFakeDrag();
        pager.fakeDragBy(pager.getWidth() * 0.7f);
        pager.endFakeDrag();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void surahTabListsEverySurahAndOpensTheTappedOne()
    {
        ActivityMain home = home();
        RecyclerView surahs = list(home, R.id.main_recycler_view_surah);
        // One row per surah, 114 in all; row 1 shows the number with a trailing dot and space, and
        // the ayat count at the end of the translation view.
        assertEquals(114, surahs.getAdapter().getItemCount());
        View second = surahs.getLayoutManager().findViewByPosition(1);
        assertEquals("2. ", text(second, R.id.item_surah_number));
        assertEquals("Al-Baqarah", text(second, R.id.item_surah_name));
        assertEquals("The Cow", text(second, R.id.item_surah_arabic));
        assertTrue(text(second, R.id.item_surah_translation).endsWith("(286 Ayat)"));

        // Positions are zero-based and surah numbers one-based: position 2 opens surah 3, Ali
        // 'Imran.
        tap(surahs, 2);
        Intent reader = next(home);
        assertEquals(ActivityQuran.class.getName(), reader.getComponent().getClassName());
        assertEquals(3, reader.getIntExtra("surah_number", 0));
        assertEquals("Ali 'Imran", reader.getStringExtra("surah_name"));
    }

    @Test
    public void searchFiltersHighlightsAndOpensTheFilteredSurah() throws Exception
    {
        ActivityMain home = home();
        menu(home, R.id.menu_toolbar_fragment_surah_search);
        // The mixed-case query "yUsU" still finds Yusuf, so matching ignores case; exactly one
        // colour span overlaps the first four characters of the name.
        search(home, "yUsU", 1);
        RecyclerView surahs = list(home, R.id.main_recycler_view_surah);
        CharSequence name = ((TextView) surahs.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_surah_name)).getText();
        assertEquals("Yusuf", name.toString());
        assertEquals(1, ((Spanned) name).getSpans(0, 4, ForegroundColorSpan.class).length);

        // Position 0 of the filtered list opens surah 12, so a tap maps through the filtered list
        // to the surah's own number.
        tap(surahs, 0);
        assertEquals(12, next(home).getIntExtra("surah_number", 0));

        // A query with no match empties the list and shows the "Not found" toast.
        search(home, "zzz", 0);
        assertEquals("Not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lastMarkedShortcutsShowOnlyWhenSetAndOpenTheMarkedAyat()
    {
        ActivityMain unmarked = home();
        // With nothing saved under the marker keys, the shortcut stays hidden.
        assertEquals(View.GONE, unmarked.findViewById(R.id.main_surah_tv_marked_ayat).getVisibility());

        Context app = RuntimeEnvironment.getApplication();
        // Surah mode and juz mode each keep their mark in a separate preference file with a name,
        // surah number and ayat. Both are committed before a new home screen is launched to read
        // them.
        app.getSharedPreferences("sp_marker", Context.MODE_PRIVATE).edit().putString("marked_surah_name", "Al-Kahf")
                .putInt("marked_surah_number", 18).putInt("marked_ayat_number", 10).commit();
        app.getSharedPreferences("sp_marker_juz", Context.MODE_PRIVATE).edit().putString("marked_surah_name", "Al-Baqarah")
                .putInt("marked_surah_number", 2).putInt("marked_ayat_number", 5).commit();
        ActivityMain home = home();
        TextView surahMark = home.findViewById(R.id.main_surah_tv_marked_ayat);
        assertEquals("Last marked ayat, (Al-Kahf: 10)", surahMark.getText().toString());
        surahMark.performClick();
        Intent reader = next(home);
        assertEquals(18, reader.getIntExtra("surah_number", 0));
        assertEquals(10, reader.getIntExtra("ayat_number", 0));

        // The juz shortcut opens the reader in juz mode, with juz_number holding the value stored
        // as marked_surah_number, here 2.
        tab(home, 1);
        TextView juzMark = home.findViewById(R.id.main_juz_tv_marked_ayat);
        assertEquals(View.VISIBLE, juzMark.getVisibility());
        juzMark.performClick();
        reader = next(home);
        assertEquals("juz", reader.getStringExtra("key"));
        assertEquals(2, reader.getIntExtra("juz_number", 0));
        assertEquals(5, reader.getIntExtra("ayat_number", 0));
    }

    @Test
    public void juzTabListsThirtyJuzAndOpensOneInJuzMode()
    {
        ActivityMain home = home();
        tab(home, 1);
        RecyclerView juz = list(home, R.id.main_recycler_view_juz);
        assertEquals(30, juz.getAdapter().getItemCount());
        View first = juz.getLayoutManager().findViewByPosition(0);
        assertEquals("Juz 1", text(first, R.id.item_juz_name));
        // Juz 1 ends at Al-Baqarah ayat 141, so the juz at position 1 opens at surah 2, ayat 142.
        assertEquals("Al-Fatihah Ayat 1 - Al-Baqarah Ayat 141", text(first, R.id.item_juz_desc));

        tap(juz, 1);
        Intent reader = next(home);
        assertEquals("juz", reader.getStringExtra("key"));
        assertEquals(2, reader.getIntExtra("juz_number", 0));
        assertEquals(2, reader.getIntExtra("juz_start_surah", 0));
        assertEquals(142, reader.getIntExtra("juz_start_ayat", 0));
    }

    @Test
    public void bookmarkTabOpensAndDeletesBookmarksAfterConfirmation() throws Exception
    {
        // Two entries in the file give two rows, in file order; each row is titled with the surah
        // name and ayat.
        writeBookmarks("{\"bookmark\":[{\"surah_number\":2,\"ayat_number\":255},{\"surah_number\":36,\"ayat_number\":1}]}");
        ActivityMain home = home();
        tab(home, 2);
        RecyclerView bookmarks = list(home, R.id.main_recycler_view_bookmark);
        assertEquals(2, bookmarks.getAdapter().getItemCount());
        View first = bookmarks.getLayoutManager().findViewByPosition(0);
        assertEquals("Al-Baqarah Ayat 255", text(first, R.id.item_name));
        // A click on the frame of row 1 opens the reader at 36:1 from that bookmark.
        bookmarks.getLayoutManager().findViewByPosition(1).findViewById(R.id.item_frame).performClick();
        Intent reader = next(home);
        assertEquals(36, reader.getIntExtra("surah_number", 0));
        assertEquals(1, reader.getIntExtra("ayat_number", 0));

        // Options, then the first popup entry, then a confirmation; only the positive button
        // deletes, with a toast, one row fewer and the file rewritten with the remaining entry.
        first.findViewById(R.id.item_option).performClick();
        Screens.idle();
        clickPopupItem(0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Remove this ayat from your bookmarks?", ((TextView) confirm.findViewById(R.id.dialog_message)).getText().toString());
        confirm.findViewById(R.id.dialog_btn_positive).performClick();
        Screens.idle();
        assertEquals("Al-Baqarah Ayat 255\nBookmark deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, bookmarks.getAdapter().getItemCount());
        String stored = new String(Files.readAllBytes(new File(home.getFilesDir(), "bookmark.txt").toPath()));
        assertEquals("{\"bookmark\":[{\"surah_number\":36,\"ayat_number\":1}]}", stored);
    }

    @Test
    public void toolbarOpensAudioAndTheMoreSheetEntriesDoTheirJobs() throws Exception
    {
        ActivityMain home = home();
        menu(home, R.id.menu_toolbar_fragment_surah_audio);
        assertEquals(ActivityAudio.class.getName(), next(home).getComponent().getClassName());

        // One label per sheet entry: the short class name for an explicit intent, the action
        // otherwise. Entry 1 adds whether the shared text contains the app's package id, and entry
        // 2 adds the data URI. Only the first three start activities, so the fourth is checked
        // after the loop.
        String[] seen = new String[4];
        int[] entries = {R.id.menu_main_about, R.id.menu_main_share, R.id.menu_main_review, R.id.menu_main_subscribe};
        for(int i = 0; i < 3; i++)
        {
            // The sheet is opened anew each round, because every entry closes it.
            menu(home, R.id.menu_toolbar_fragment_surah_more);
            BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
            sheet.findViewById(entries[i]).performClick();
            Screens.idle();
            assertTrue(!sheet.isShowing());
            Intent started = next(home);
            seen[i] = started.getComponent() != null ? started.getComponent().getShortClassName() : started.getAction();
            // Share is a chooser, so the send intent and its text sit inside EXTRA_INTENT.
            if(i == 1) seen[i] += " " + ((Intent) started.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("id=com.renlanex");
            if(i == 2) seen[i] += " " + started.getData();
        }
        assertEquals(".ActivityAbout", seen[0]);
        assertEquals(Intent.ACTION_CHOOSER + " true", seen[1]);
        assertEquals(Intent.ACTION_VIEW + " " + home.getString(R.string.app_url_playstore), seen[2]);

        menu(home, R.id.menu_toolbar_fragment_surah_more);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(entries[3]).performClick();
        Screens.idle();
        // The billing flow's loading sheet opens; the stand-in store knows no subscriptions.
        assertTrue(ShadowDialog.getLatestDialog() != sheet);
        // Polled with waitFor, because the error toast may arrive only after several rounds of
        // idling.
        waitFor(() -> home.getString(R.string.text_error).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void backClosesSearchThenStepsTabsThenAsksToExit()
    {
        ActivityMain home = home();
        menu(home, R.id.menu_toolbar_fragment_surah_search);
        MaterialToolbar toolbar = home.findViewById(R.id.toolbar);
        // The search menu item opens its action view; the first back closes it without leaving the
        // tab.
        assertTrue(toolbar.getMenu().findItem(R.id.menu_toolbar_fragment_surah_search).isActionViewExpanded());
        back(home);
        assertTrue(!toolbar.getMenu().findItem(R.id.menu_toolbar_fragment_surah_search).isActionViewExpanded());

        tab(home, 2);
        // From tab 2 each back steps one tab to the left; at tab 0 back opens the exit dialog
        // instead of finishing.
        back(home);
        assertEquals(1, home.pager.getCurrentItem());
        back(home);
        assertEquals(0, home.pager.getCurrentItem());
        assertTrue(!home.isFinishing());
        back(home);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("Enjoying the app?", ((TextView) exit.findViewById(R.id.dialog_title)).getText().toString());
        // The neutral button of this dialog finishes the screen.
        exit.findViewById(R.id.dialog_btn_neutral).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void pushExtrasThroughTheSplashOpenTheirTargets()
    {
        // Each pair is a push target and the short class name of the screen ActivityMain should
        // start from it; an unknown target should start nothing.
        String[][] pushes = {{"activity_quran", ".ActivityQuran"}, {"activity_audio", ".ActivityAudio"},
                {"activity_track", ".ActivityTrack"}, {"somewhere", null}};
        for(String[] push : pushes)
        {
            Bundle extras = new Bundle();
            extras.putString("target", push[0]);
            extras.putString("surah", "18");
            extras.putString("ayat", "10");
            // The splash's forwarded extras go into a new ActivityMain, the path a push takes. The
            // strings "18" and "10" come out as Al-Kahf, surah 18, ayat 10.
            Intent main = next(Screens.launch(ActivitySplash.class, extras));
            ActivityMain home = Screens.launch(ActivityMain.class, main.getExtras());
            Intent opened = next(home);
            assertEquals(push[1], opened == null ? null : opened.getComponent().getShortClassName());
            if(opened != null && push[0].equals("activity_quran"))
            {
                assertEquals("Al-Kahf", opened.getStringExtra("surah_name"));
                assertEquals(18, opened.getIntExtra("surah_number", 0));
                assertEquals(10, opened.getIntExtra("ayat_number", 0));
            }
        }
    }

    @Test
    public void premiumBadgeShowsOnlyForPremiumUsers()
    {
        TextView title = home().findViewById(R.id.toolbar_title);
        // Index 2 is the right-hand drawable; it stays empty until is_premium is set, and a new
        // home screen is launched to read the flag.
        assertNull(title.getCompoundDrawables()[2]);
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_premium_status", Context.MODE_PRIVATE)
                .edit().putBoolean("is_premium", true).commit();
        title = home().findViewById(R.id.toolbar_title);
        assertNotNull(title.getCompoundDrawables()[2]);
    }
}
