/*
 * Checks the download and removal rules of the track screen and its download service under
 * Robolectric, against the local Cdn server from TrackJobsTest. setUp registers services and
 * starts a fresh Cdn in a temporary folder, and tearDown stops it. Each test fills the Cdn with
 * put, then starts ServiceDownload directly or drives ActivityTrack through row menus and confirm
 * dialogs. It then polls with await for a preference, a shown text or files on disk.
 */
package com.renlanex.alquran_english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import actions.PositionAction;

/** Issue 12: the rules the track jobs rest on (addresses, progress, ayah ranges, refusals). */
@RunWith(RobolectricTestRunner.class)
public class TrackRulesTest
{
    /**
     * The rule gives each test its own folder, so the Cdn's files never carry from one test to the
     * next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private TrackJobsTest.Cdn cdn;

    @Before
    public void setUp() throws IOException
    {
        Screens.registerServices();
        // The Cdn serves the files put into this "cdn" folder and is shared by the test and
        // tearDown.
        cdn = new TrackJobsTest.Cdn(folder.newFolder("cdn"));
    }

    @After
    public void tearDown()
    {
        // Stopping after every test, failed or not, leaves no server running into the next test.
        cdn.stop();
    }

    @Test
    public void theFallbackAddressServesWhenTheFirstAnswersNon200() throws Exception
    {
        // Only "b/" paths are filled and no "a/" paths, so every request to the first address
        // fails and each ayah must come from the fallback.
        for(int n = 1; n <= 7; n++)
        {
            cdn.put("b/" + n, "fallback " + n);
        }
        ServiceDownload service = Robolectric.buildService(ServiceDownload.class).create().get();
        // The same call shape as in the progress test, where 1 and 3 gave ayat 1 to 3; here 1 and
        // 7 ask for all seven.
        service.startDownload(0, 1, 7, 0);
        // The boolean under key "0" in "sp_download_audio" turning true marks the end of the whole
        // job.
        TrackJobsTest.await(() -> TrackJobsTest.prefs("sp_download_audio").getBoolean("0", false));

        // The body written for ayah 7 is the fallback's, so even the last file came through "b/".
        assertEquals("fallback 7", new String(Files.readAllBytes(new File(service.getFilesDir(), "7.mp3").toPath())));
    }

    @Test
    public void progressIsTheRoundedShareOfTheSurahsAyat() throws Exception
    {
        for(int n = 1; n <= 3; n++)
        {
            // Only ayat 1 to 3 are served, so progress stops at 3 of 7.
            cdn.put("a/" + n + ".mp3", "ayah");
        }
        ActivityTrack track = Screens.launch(ActivityTrack.class, new Bundle());
        // watch records every text the progress view shows, in order, so each step can be checked.
        List<String> shown = TrackJobsTest.watch(track.findViewById(R.id.track_tv_downloading_progress));
        track.downloadService.startDownload(0, 1, 3, 0);
        TrackJobsTest.await(() -> shown.contains("43%"));
        // 1, 2 and 3 of Al-Fatihah's 7 ayat: 100 / 7 = 14.29 and 300 / 7 = 42.86, rounded.
        assertEquals(Arrays.asList("14%", "29%", "43%"), shown.subList(0, 3));
    }

    @Test
    public void aSurahRunsFromItsFirstToItsLastAyah() throws IOException
    {
        ActivityTrack track = Screens.launch(ActivityTrack.class, new Bundle());
        // The files sit on surah borders: 7|8 ends surah 1 and starts surah 2, 293|294 ends surah
        // 2 and starts surah 3, and 6230|6231 ends surah 113 and starts surah 114, whose last ayah
        // is 6236.
        TrackJobsTest.writeAyat(track, 7, 8, 293, 294, 6230, 6231, 6236);
        TrackJobsTest.rowMenu(track, 1, 1);
        TrackJobsTest.confirm();
        // Position 113 is the last surah, reached through its PositionAction rather than the row
        // menu.
        new PositionAction(track.surahAdapter, 113).onMenuItemClick(new RoboMenuItem(R.id.menu_item_track_remove));
        TrackJobsTest.confirm();

        // The neighbours just outside the removed surahs stay.
        for(int n : new int[]{7, 294, 6230})
        {
            assertTrue(new File(track.getFilesDir(), n + ".mp3").exists());
        }
        // Both ends of surah 2 and of the last surah are gone, so the removal covers each surah's
        // full range and nothing more.
        for(int n : new int[]{8, 293, 6231, 6236})
        {
            assertFalse(new File(track.getFilesDir(), n + ".mp3").exists());
        }
    }

    @Test
    public void refusedAndFailedDownloadsSayWhy() throws Exception
    {
        ActivityTrack track = Screens.launch(ActivityTrack.class, new Bundle());
        // A cancel before this service started any download has nothing to stop.
        track.downloadService.cancelDownload();
        // A network whose capabilities are unknown counts as no network.
        ConnectivityManager connectivity = (ConnectivityManager) track.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real capabilities are kept so they can be restored once the refusal has shown.
        Network network = connectivity.getActiveNetwork();
        NetworkCapabilities capabilities = connectivity.getNetworkCapabilities(network);
        shadowOf(connectivity).setNetworkCapabilities(network, null);
        TrackJobsTest.rowMenu(track, 0, 0);
        TrackJobsTest.await(() -> TrackJobsTest.texts(track).contains("No internet connection."));
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities);

        // With the network back but nothing put on the Cdn, the request reaches the server and
        // fails.
        TrackJobsTest.rowMenu(track, 0, 0);
        TrackJobsTest.await(() -> TrackJobsTest.texts(track).contains("The download failed"));

        cdn.put("a/1.mp3", "ayah");
        // A gated Cdn holds each request until gate is counted down, and asked signals that a
        // request arrived.
        cdn.gated = true;
        TrackJobsTest.rowMenu(track, 0, 0);
        // Once the request is held, a download is surely running when the second one is asked for.
        assertTrue(cdn.asked.await(10, TimeUnit.SECONDS));
        TrackJobsTest.rowMenu(track, 1, 0);
        TrackJobsTest.await(() -> TrackJobsTest.texts(track).contains("Please wait until the current download finishes"));
        cdn.gate.countDown();
        // Waiting for the first download to end keeps it from overlapping the last check.
        TrackJobsTest.await(() -> !track.downloadService.isDownloading);

        // A null active network is a second way of having no network, apart from null
        // capabilities.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        TrackJobsTest.rowMenu(track, 0, 0);
        TrackJobsTest.await(() -> TrackJobsTest.texts(track).contains("No internet connection."));
    }
}
