/*
 * Drives the audio favourites screen through Robolectric the way a user would. Each test seeds the
 * "sp_favorite_audio" preferences, launches the screen, then clicks rows, menus and dialogs, and
 * checks the list, the stored preferences and the audio service. `open` writes the favourites and
 * launches the screen. `row` and `names` read the RecyclerView's bound holders. `click` and
 * `clickPopupItem` act and then idle the main looper, so the screen's reaction lands before the
 * next assertion. `setUp` gives every media source a fixed length, which the playback test relies
 * on when it steps the clock.
 */
package com.renlanex.alquran_english;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Issue 13: the audio favourites screen, as a user works it. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteJobsTest
{
    @Before
    public void setUp()
    {
        Screens.registerServices();
        // Every media source reports a duration of 10000 ms and no preparation delay, so each ayat
        // plays for exactly ten seconds of looper time; the playback test advances 10000 ms per
        // step to move one ayat at a time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    /**
     * Each surah number is stored as both key and value, so a repeated number collapses into one
     * entry. The stored numbers are zero-based: open(0, 2) lists Al-Fatihah and Ali 'Imran.
     */
    private static ActivityAudioFavorite open(int... favourites)
    {
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences("sp_favorite_audio", Context.MODE_PRIVATE).edit();
        for(int surah : favourites)
        {
            editor.putInt(String.valueOf(surah), surah);
        }
        // commit rather than apply, so the write is finished before the activity reads the
        // preferences while it is created.
        editor.commit();
        return Screens.launch(ActivityAudioFavorite.class, new Bundle());
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position the RecyclerView has not laid
     * out, so this reaches only bound rows, and any other position throws NullPointerException.
     */
    private static View row(ActivityAudioFavorite screen, int position, int id)
    {
        RecyclerView list = screen.findViewById(R.id.favorite_rv);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Reads every adapter position through row, so it assumes all items are laid out; the names
     * come back in adapter order.
     */
    private static List<String> names(ActivityAudioFavorite screen)
    {
        RecyclerView list = screen.findViewById(R.id.favorite_rv);
        List<String> names = new ArrayList<>();
        for(int i = 0; i < list.getAdapter().getItemCount(); i++)
        {
            names.add(((TextView) row(screen, i, R.id.item_favorite_name)).getText().toString());
        }
        return names;
    }

    private static String playerText(ActivityAudioFavorite screen)
    {
        return ((TextView) screen.findViewById(R.id.favorite_player_tv_now_playing)).getText().toString();
    }

    private static void click(View view)
    {
        // The idle afterwards lets work the click posted to the main looper, such as a dialog or a
        // list refresh, run before the caller asserts.
        view.performClick();
        Screens.idle();
    }

    /** Clicks an item of the popup menu that is showing, through its list. */
    private static void clickPopupItem(int position)
    {
        // The popup menu shows in its own window; the last registered root is taken as the newest
        // one, which is that popup.
        String[] roots = WindowManagerGlobal.getInstance().getViewRootNames();
        ListView list = findList(WindowManagerGlobal.getInstance().getRootView(roots[roots.length - 1]));
        // performItemClick with the child, its position and its id goes through the list's item
        // click listener, as a tap on the entry would.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        Screens.idle();
    }

    /**
     * Depth-first search that returns the first ListView in child order, or null if there is none;
     * a view that is not a ViewGroup ends the loop at once.
     */
    private static ListView findList(View view)
    {
        if(view instanceof ListView)
        {
            return (ListView) view;
        }
        for(int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
        {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if(found != null)
            {
                return found;
            }
        }
        return null;
    }

    @Test
    public void playerMenuOpensTheSavedFavouritesWithTheirDownloadMark()
    {
        // Key "17" matches the favourite stored as 17, so only Al-Kahf's row, at position 1, gets
        // a download mark; index 2 of getCompoundDrawables is the right-hand drawable.
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_download_audio", Context.MODE_PRIVATE)
                .edit().putBoolean("17", true).commit();
        ActivityAudio player = Screens.launch(ActivityAudio.class, new Bundle());
        // The menu item only starts an intent, which Robolectric records without opening, so the
        // test checks its target class and then opens the favourites screen itself.
        player.onOptionsItemSelected(new RoboMenuItem(R.id.menu_toolbar_audio_favorite));
        Intent next = shadowOf(player).getNextStartedActivity();
        assertEquals(ActivityAudioFavorite.class.getName(), next.getComponent().getClassName());

        // open(17, 1) lists Al-Baqarah then Al-Kahf, that is index 1 before index 17.
        ActivityAudioFavorite screen = open(17, 1);
        assertEquals(List.of("Al-Baqarah", "Al-Kahf"), names(screen));
        assertNull(((TextView) row(screen, 0, R.id.item_favorite_name)).getCompoundDrawables()[2]);
        assertNotNull(((TextView) row(screen, 1, R.id.item_favorite_name)).getCompoundDrawables()[2]);
        assertEquals(View.GONE, screen.findViewById(R.id.favorite_tv_no_favorite).getVisibility());
    }

    @Test
    public void addMenuSavesTheChoiceAndCancelKeepsTheOldList()
    {
        ActivityAudioFavorite screen = open(1);
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.menu_toolbar_favorite_add));
        Screens.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = dialog.getListView();
        // One choice per surah, 114 in all; position 1 is checked because favourite 1 is saved, so
        // dialog positions match the stored numbers.
        assertEquals(114, choices.getCount());
        assertTrue(choices.isItemChecked(1));
        // Each click toggles its choice: 0 goes on, 1 goes off and 113 goes on, so saving leaves 0
        // and 113, which are Al-Fatihah and An-Nas.
        choices.performItemClick(null, 0, 0);
        choices.performItemClick(null, 1, 1);
        choices.performItemClick(null, 113, 113);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(List.of("Al-Fatihah", "An-Nas"), names(screen));

        // The toggles of 0 and 2 in the second dialog are dropped by the negative button, so both
        // the list and the two stored keys stay as they were.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.menu_toolbar_favorite_add));
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        second.getListView().performItemClick(null, 0, 0);
        second.getListView().performItemClick(null, 2, 2);
        click(second.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(List.of("Al-Fatihah", "An-Nas"), names(screen));
        assertEquals(2, screen.getSharedPreferences("sp_favorite_audio", Context.MODE_PRIVATE).getAll().size());
    }

    @Test
    public void rowMenuRemovesOneFavouriteAfterConfirmation()
    {
        ActivityAudioFavorite screen = open(0, 2);
        // Opens the options popup of row 1 (Ali 'Imran, from open(0, 2)); its first entry leads to
        // the removal confirmation.
        click(row(screen, 1, R.id.item_favorite_options));
        clickPopupItem(0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.dialog_message)).getText().toString().contains("Ali 'Imran"));
        // The list is unchanged while the confirmation is still showing; nothing is removed before
        // the positive button.
        assertEquals(List.of("Al-Fatihah", "Ali 'Imran"), names(screen));
        click(confirm.findViewById(R.id.dialog_btn_positive));
        assertFalse(confirm.isShowing());
        assertEquals(List.of("Al-Fatihah"), names(screen));
        // Key "2" has also left the preferences, so the removal is stored and not only shown.
        assertFalse(screen.getSharedPreferences("sp_favorite_audio", Context.MODE_PRIVATE).contains("2"));
    }

    @Test
    public void rowTapPlaysTheFavouritesFromThatOneOnAndTheMiniPlayerToggles()
    {
        // The rows are Al-Baqarah, Al-Falaq and An-Nas; tapping row 1 and confirming the dialog
        // starts playback at Al-Falaq.
        ActivityAudioFavorite screen = open(1, 112, 113);
        click(row(screen, 1, R.id.item_favorite_frame));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_positive));
        ServiceAudio service = screen.audioService;
        assertTrue(service.isPlaying);
        assertEquals(6226, service.ayatNumber);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.favorite_layout_mini_player).getVisibility());
        assertEquals("Now playing\nAl-Falaq", playerText(screen));

        View toggle = screen.findViewById(R.id.favorite_player_btn_play);
        // Each toggle switches between playing and paused; resuming shows the confirmation dialog
        // again before it plays.
        click(toggle);
        assertFalse(service.isPlaying);
        assertEquals("Paused\nAl-Falaq", playerText(screen));
        click(toggle);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_positive));

        List<Integer> played = new ArrayList<>();
        // Each round records the current ayat and then advances the clock by the fixed 10000 ms
        // track length, one ayat per round; the cap of 20 ends the loop if playback never stops.
        while(service.isPlaying && played.size() < 20)
        {
            played.add(service.ayatNumber);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000));
        }
        // Eleven ayat numbers, 6226 through 6236, play from the tapped favourite to the end of the
        // list before the service stops.
        int[] expected = {6226, 6227, 6228, 6229, 6230, 6231, 6232, 6233, 6234, 6235, 6236};
        assertArrayEquals(expected, played.stream().mapToInt(Integer::intValue).toArray());
        assertFalse(service.isLoading);
        // Once the last favourite ends, the mini player shows paused with Al-Baqarah, the first
        // favourite, ready to play next.
        assertEquals("Paused\nAl-Baqarah", playerText(screen));

        click(toggle);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_positive));
        assertTrue(service.isPlaying);
        // Resuming after the end starts again from Al-Baqarah, and its ayat number is 8.
        assertEquals(8, service.ayatNumber);
    }
}
