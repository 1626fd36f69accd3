/*
 * Tests the audio track list and its downloads end to end against a local HTTP server. Cdn serves
 * files the test writes and stores its URLs in the audio preferences as it starts, so downloads
 * and streams go to it. Each test opens ActivityTrack, works rows, menus and dialogs, and polls
 * the main looper while service threads run. Audio files are named by a running ayah count across
 * the book, Al-Fatihah 1 to 7 and Al-Baqarah from 8, while download marks are keyed by the
 * zero-based surah position.
 */
package com.renlanex.alquran_english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Issue 12: the track list and its downloads, each job as a user does it, against a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class TrackJobsTest
{
    /**
     * Gives each test a fresh folder for the server's files, removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Made in setUp and stopped in tearDown, so each test has its own server and port.
     */
    private Cdn cdn;

    /** Serves the files of a folder the test writes; while gated, a body stops after its first byte until the gate opens. */
    static final class Cdn
    {
        /**
         * Files are looked up under this folder by request path, so the base URL's folder a maps
         * to root/a.
         */
        final File root;
        final HttpServer server;
        /**
         * Handles requests on pooled threads, so a handler held at the gate does not block other
         * requests.
         */
        final ExecutorService threads = Executors.newCachedThreadPool();
        /**
         * Reaches zero once two response bodies have sent their first byte; a test waits on it to
         * act while a download is under way.
         */
        final CountDownLatch asked = new CountDownLatch(2);
        /**
         * Opened once, by a test or by stop; until then a gated handler waits up to 10 seconds
         * before the rest of the body.
         */
        final CountDownLatch gate = new CountDownLatch(1);
        /**
         * Volatile because the test thread sets it while handler threads read it.
         */
        volatile boolean gated;

        Cdn(File root) throws IOException
        {
            this.root = root;
            // Port 0 lets the system choose a free port, which url reads back.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", this::answer);
            server.setExecutor(threads);
            server.start();
            // Downloads and streams point at folder a, and the fallback at folder b, where no file
            // is written, so any request there gets 404.
            prefs("sp_audio").edit().putString("audio_download_url", url("a")).putString("audio_download_fallback_url", url("b"))
                    .putString("audio_stream_url", url("a")).commit();
        }

        void answer(HttpExchange exchange) throws IOException
        {
            // A request path such as /a/1.mp3 is resolved under root.
            File file = new File(root, exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            // A missing file gets 404 with length -1, which means no body; a found file gets 200
            // with its exact length.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if(body != null)
            {
                // Only the first byte goes out and is flushed, so the client has started reading
                // before the handler waits.
                exchange.getResponseBody().write(body, 0, 1);
                exchange.getResponseBody().flush();
                asked.countDown();
                try
                {
                    // Ungated, await with a zero timeout returns at once, so the rest of the body
                    // follows straight away.
                    gate.await(gated ? 10 : 0, TimeUnit.SECONDS);
                }
                catch(InterruptedException e)
                {
                    Thread.currentThread().interrupt();
                }
                // The remaining length - 1 bytes follow from offset 1, whether the gate opened or
                // the wait timed out.
                exchange.getResponseBody().write(body, 1, body.length - 1);
            }
            exchange.close();
        }

        String url(String dir)
        {
            return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + dir + "/";
        }

        void put(String path, String text) throws IOException
        {
            File file = new File(root, path);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), text.getBytes());
        }

        void stop()
        {
            // Opening the gate first lets any held handler finish its body instead of waiting out
            // its timeout.
            gate.countDown();
            server.stop(0);
            threads.shutdownNow();
        }
    }

    static SharedPreferences prefs(String name)
    {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Runs the main looper on until the condition holds (work of other threads posts to it). */
    static void await(BooleanSupplier condition) throws InterruptedException
    {
        // Each round sleeps 50 ms of real time so other threads can progress, then moves the
        // looper clock 50 ms to run what they posted; after at most 200 rounds, about 10 seconds,
        // the condition is asserted.
        for(int i = 0; i < 200 && !condition.getAsBoolean(); i++)
        {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        Screens.idle();
        assertTrue(condition.getAsBoolean());
    }

    static View row(ActivityTrack track, int position, int id)
    {
        // Returns the child with the given id in a bound row; a row not laid out gives a null
        // holder and fails here.
        RecyclerView list = track.findViewById(R.id.track_recycler_view_surah);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Searches the list as a user types, until the filter leaves one row. */
    static void searchToOneRow(ActivityTrack track, String query) throws InterruptedException
    {
        // The search item goes through the activity's own menu handler before typing; setQuery
        // with false submits nothing, so only the live filter runs, and await polls until one row
        // is left however the filter posts its result.
        track.onOptionsItemSelected(track.toolbar.getMenu().findItem(R.id.menu_toolbar_track_search));
        track.searchView.setQuery(query, false);
        RecyclerView list = track.findViewById(R.id.track_recycler_view_surah);
        await(() -> list.getAdapter().getItemCount() == 1);
    }

    /** Opens the row's menu and picks an item, as a finger would. */
    static void rowMenu(ActivityTrack track, int position, int item)
    {
        // Item is a position in the popup's list: the tests use 0 to download a surah and 1 to
        // remove its download.
        row(track, position, R.id.item_track_options).performClick();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, item, 0);
    }

    static void confirm()
    {
        // The newest dialog is the confirmation just opened, and its positive button accepts it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_btn_positive).performClick();
        Screens.idle();
    }

    /** Texts visible in the screen, snackbars included. */
    static List<String> texts(View view, List<String> into)
    {
        // Only shown text views count, so hidden or gone ones are skipped; the walk goes into
        // every child of each ViewGroup.
        if(view instanceof TextView && view.isShown())
        {
            into.add(((TextView) view).getText().toString());
        }
        for(int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
        {
            texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    static List<String> texts(Activity activity)
    {
        return texts(activity.getWindow().getDecorView(), new ArrayList<>());
    }

    /** Every text the view is given from now on. */
    static List<String> watch(TextView view)
    {
        // afterTextChanged runs once per change, so every text the view receives adds one entry,
        // in order.
        List<String> shown = new ArrayList<>();
        view.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            public void afterTextChanged(Editable s)
            {
                shown.add(s.toString());
            }
        });
        return shown;
    }

    static void writeAyat(Activity activity, int... ayat) throws IOException
    {
        for(int n : ayat)
        {
            // Writes a one-byte file named by the ayah number into the app's files folder.
            Files.write(new File(activity.getFilesDir(), n + ".mp3").toPath(), new byte[]{1});
        }
    }

    @Before
    public void setUp() throws IOException
    {
        // The server is made before any screen opens, since its constructor stores the URLs in the
        // preferences.
        Screens.registerServices();
        cdn = new Cdn(folder.newFolder("cdn"));
        // Folder a gets Al-Fatihah's seven files, each holding its own text so a test can tell
        // them apart.
        for(int n = 1; n <= 7; n++)
        {
            cdn.put("a/" + n + ".mp3", "ayah " + n);
        }
    }

    @After
    public void tearDown()
    {
        cdn.stop();
    }

    private static ActivityTrack openTrack()
    {
        return Screens.launch(ActivityTrack.class, new Bundle());
    }

    @Test
    public void trackButtonOpensTheListWithDownloadMarksAndThePlayerState()
    {
        // Key 1 marks the second surah and last_play_surah 2 names the third, both zero-based, so
        // row 1 shows a mark and the player line names Ali 'Imran.
        prefs("sp_download_audio").edit().putBoolean("1", true).commit();
        prefs("sp_audio").edit().putInt("last_play_surah", 2).commit();
        ActivityAudio audio = Screens.launch(ActivityAudio.class, new Bundle());
        // The track button must start ActivityTrack; the list is then launched directly because
        // Robolectric only records a started activity.
        audio.findViewById(R.id.audio_btn_track).performClick();
        Intent next = shadowOf(audio).getNextStartedActivity();
        assertEquals(ActivityTrack.class.getName(), next.getComponent().getClassName());

        ActivityTrack track = openTrack();
        assertEquals(114, ((RecyclerView) track.findViewById(R.id.track_recycler_view_surah)).getAdapter().getItemCount());
        assertEquals("2. Al-Baqarah", ((TextView) row(track, 1, R.id.item_track_name)).getText().toString());
        // Index 2 of getCompoundDrawables is the right-hand drawable, where the download mark
        // sits.
        assertNotNull(((TextView) row(track, 1, R.id.item_track_name)).getCompoundDrawables()[2]);
        assertNull(((TextView) row(track, 0, R.id.item_track_name)).getCompoundDrawables()[2]);
        assertEquals("Paused\nAli 'Imran", ((TextView) track.findViewById(R.id.track_player_tv_now_playing)).getText().toString());
    }

    @Test
    public void searchFiltersTheListByNameAndHighlightsTheMatch() throws InterruptedException
    {
        ActivityTrack track = openTrack();
        searchToOneRow(track, "baq");

        CharSequence name = ((TextView) row(track, 0, R.id.item_track_name)).getText();
        assertEquals("2. Al-Baqarah", name.toString());
        // The match is spanned in the name's own case: the query baq highlights Baq.
        ForegroundColorSpan span = ((Spanned) name).getSpans(0, name.length(), ForegroundColorSpan.class)[0];
        assertEquals("Baq", name.subSequence(((Spanned) name).getSpanStart(span), ((Spanned) name).getSpanEnd(span)).toString());
    }

    @Test
    public void tappingARowWarnsThenPlaysTheSurahFromItsFirstAyah()
    {
        // Every source reports 60 seconds of length, so ShadowMediaPlayer can prepare the stream.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityTrack track = openTrack();
        row(track, 1, R.id.item_track_name_frame).performClick();
        Screens.idle();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals("Stream audio?", ((TextView) warning.findViewById(R.id.dialog_title)).getText().toString());
        confirm();

        assertFalse(warning.isShowing());
        // Confirming the stream warning plays Al-Baqarah from ayah 8, its first in the running
        // count after Al-Fatihah's seven.
        assertEquals(8, track.audioService.ayatNumber);
        assertTrue(track.audioService.isPlaying);
        assertEquals(View.VISIBLE, track.findViewById(R.id.track_layout_mini_player).getVisibility());
        assertEquals("Now playing\nAl-Baqarah", ((TextView) track.findViewById(R.id.track_player_tv_now_playing)).getText().toString());
    }

    @Test
    public void downloadFetchesEveryAyahAndMarksTheSurah() throws Exception
    {
        ActivityTrack track = openTrack();
        // Watching starts before the download, so the progress text is caught from its first
        // value.
        List<String> shown = watch(track.findViewById(R.id.track_tv_downloading_progress));
        rowMenu(track, 0, 0);
        View frame = track.findViewById(R.id.track_download_audio_progress_frame);
        assertEquals(View.VISIBLE, frame.getVisibility());
        // Al-Fatihah's mark is key 0; the wait ends once it is set and the frame has gone.
        await(() -> prefs("sp_download_audio").getBoolean("0", false) && frame.getVisibility() == View.GONE);

        for(int n = 1; n <= 7; n++)
        {
            assertEquals("ayah " + n, new String(Files.readAllBytes(new File(track.getFilesDir(), n + ".mp3").toPath())));
        }
        // Progress is files done of 7 as a rounded percent: 1 of 7 is 14.3 so 14, 2 of 7 is 28.6
        // so 29, up to 100; only the first eight texts are compared.
        assertEquals(Arrays.asList("0%", "14%", "29%", "43%", "57%", "71%", "86%", "100%"), shown.subList(0, 8));
        assertNotNull(((TextView) row(track, 0, R.id.item_track_name)).getCompoundDrawables()[2]);
        NotificationManager notifications = (NotificationManager) track.getSystemService(Context.NOTIFICATION_SERVICE);
        // The finished download posts a notification with id 909 whose title names the surah.
        assertEquals("Download audio Al-Fatihah finished",
                shadowOf(notifications).getNotification(909).extras.getString("android.title"));
    }

    @Test
    public void cancellingARunningDownloadStopsItAndHidesTheFrame() throws Exception
    {
        // Gating before the screen opens holds each body after its first byte, so the cancel comes
        // while a file is being read.
        cdn.gated = true;
        ActivityTrack track = openTrack();
        rowMenu(track, 0, 0);
        assertTrue(cdn.asked.await(10, TimeUnit.SECONDS));
        View frame = track.findViewById(R.id.track_download_audio_progress_frame);
        // Clicking the progress frame asks to cancel, and confirm accepts.
        frame.performClick();
        Screens.idle();
        confirm();

        assertEquals(View.GONE, frame.getVisibility());
        assertFalse(track.downloadService.isDownloading);
        // The executor is kept before the second download so the test can wait for that same
        // worker to end once the gate opens.
        ExecutorService worker = track.downloadService.executor;
        // Al-Ikhlas is downloaded from a search while the cancelled ayah is still being read.
        for(int n = 6222; n <= 6225; n++)
        {
            // Four more files are served for the surah the search finds.
            cdn.put("a/" + n + ".mp3", "ayah " + n);
        }
        searchToOneRow(track, "ikhlas");
        rowMenu(track, 0, 0);
        // Opening the gate lets the held body finish after the cancel.
        cdn.gate.countDown();
        assertTrue(worker.awaitTermination(10, TimeUnit.SECONDS));
        // Al-Ikhlas sits at zero-based position 111, so its mark is key 111.
        await(() -> prefs("sp_download_audio").getBoolean("111", false) && frame.getVisibility() == View.GONE);

        // The ayah being read when the user cancelled was the last of Al-Fatihah's.
        assertFalse(new File(track.getFilesDir(), "2.mp3").exists());
        // The cancelled surah gets no mark at all, not even false, so contains is checked.
        assertFalse(prefs("sp_download_audio").contains("0"));
        assertTrue(new File(track.getFilesDir(), "6225.mp3").exists());
        assertNotNull(((TextView) row(track, 0, R.id.item_track_name)).getCompoundDrawables()[2]);
    }

    @Test
    public void removingADownloadDeletesItsFilesAndClearsTheMark() throws IOException
    {
        // Al-Fatihah is marked before the screen opens; files 1 and 7 are its first and last ayah,
        // and 8 is Al-Baqarah's first, so removal must delete only the first two.
        prefs("sp_download_audio").edit().putBoolean("0", true).commit();
        ActivityTrack track = openTrack();
        writeAyat(track, 1, 7, 8);
        rowMenu(track, 0, 1);
        confirm();

        assertFalse(new File(track.getFilesDir(), "1.mp3").exists());
        assertFalse(new File(track.getFilesDir(), "7.mp3").exists());
        assertTrue(new File(track.getFilesDir(), "8.mp3").exists());
        assertFalse(prefs("sp_download_audio").contains("0"));
        assertNull(((TextView) row(track, 0, R.id.item_track_name)).getCompoundDrawables()[2]);
    }
}
