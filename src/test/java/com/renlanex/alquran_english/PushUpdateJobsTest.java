/*
 * Tests the push, remote ad settings and in-app update paths through Robolectric. ServiceFCM is
 * started with a hand-built message bundle, and its notification is followed through the splash
 * into ActivityMain. Ad unit ids are seeded in "sp_admob" and compared after the home screen reads
 * the "settings/admob" document. A FakeAppUpdateManager is put into ActivityMain's update helper
 * to walk a flexible update through to its install prompt.
 */
package com.renlanex.alquran_english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.quran.ui.AppUpdateHelper;
import callbacks.RequestSender;
import tasks.AdManagerTask;

/** Issue 15: push messages, remote ad settings and the in-app update, as a user meets them. */
@RunWith(RobolectricTestRunner.class)
public class PushUpdateJobsTest
{
    /** The settings store lives for the whole run: leave it empty, as other tests expect. */
    @After
    public void emptySettingsStore() throws ReflectiveOperationException
    {
        // documents is a private field of the FirebaseFirestore class on the test path, read by
        // reflection; if it is missing, getDeclaredField throws and the test fails.
        java.lang.reflect.Field documents = FirebaseFirestore.class.getDeclaredField("documents");
        documents.setAccessible(true);
        Map<?, ?> store = (Map<?, ?>) documents.get(FirebaseFirestore.getInstance());
        // The map is cleared under its own lock, since a settings fetch started by a test runs on
        // a background thread.
        synchronized(store)
        {
            store.clear();
        }
    }

    private static NotificationManager push(Bundle notification, String... data)
    {
        // Builds the extras ServiceFCM reads: a "notification" bundle, null for a data-only push,
        // and a "data" bundle. data is read as key, value pairs, so an odd count throws
        // ArrayIndexOutOfBoundsException.
        Bundle extras = new Bundle();
        extras.putBundle("notification", notification);
        Bundle values = new Bundle();
        for(int i = 0; i < data.length; i += 2)
        {
            values.putString(data[i], data[i + 1]);
        }
        extras.putBundle("data", values);
        // create and startCommand run on the calling thread, so any notification is posted before
        // the manager is returned.
        Robolectric.buildService(ServiceFCM.class, new Intent().putExtras(extras)).create().startCommand(0, 1);
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static SharedPreferences admob()
    {
        return RuntimeEnvironment.getApplication().getSharedPreferences("sp_admob", Context.MODE_PRIVATE);
    }

    @Test
    public void pushOpensTheVerseItNames()
    {
        Bundle part = new Bundle();
        part.putString("title", "Verse of the day");
        part.putString("body", "Read Al-Baqarah 255");
        Notification shown = shadowOf(push(part, "target", "activity_quran", "surah", "2", "ayat", "255")).getNotification(1);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_firebase_notification_channel), shown.getChannelId());
        assertEquals("Verse of the day", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Read Al-Baqarah 255", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification's action uses the same PendingIntent as a tap on it, and that intent
        // carries FLAG_IMMUTABLE.
        assertEquals(shown.contentIntent, shown.actions[0].actionIntent);
        assertNotEquals(0, shadowOf(shown.contentIntent).getFlags() & PendingIntent.FLAG_IMMUTABLE);

        // The saved intent is replayed into the splash, and its forwarded extras go into
        // ActivityMain, as a tap would. The strings "2" and "255" arrive as Al-Baqarah and ayat
        // 255.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class, tap).setup().get();
        ActivityMain main = Screens.launch(ActivityMain.class, shadowOf(splash).getNextStartedActivity().getExtras());
        Intent reader = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityQuran.class.getName(), reader.getComponent().getClassName());
        assertEquals("Al-Baqarah", reader.getStringExtra("surah_name"));
        assertEquals(255, reader.getIntExtra("ayat_number", 0));
    }

    @Test
    public void dataOnlyPushPostsNothing()
    {
        // With a null notification bundle nothing is posted, even with a target in the data.
        assertTrue(shadowOf(push(null, "target", "activity_audio")).getAllNotifications().isEmpty());
    }

    @Test
    public void adSettingsWithoutDocumentChangeNothing()
    {
        // With no document in the store, running the task keeps the stored rewarded id and adds no
        // interstitial key; "null" is only the default for a missing key.
        admob().edit().putString("rewarded", "ca-app-pub-1/4").commit();
        ActivityMain main = Screens.launch(ActivityMain.class, new Bundle());
        new AdManagerTask(main.adManager).run();
        assertEquals("ca-app-pub-1/4", admob().getString("rewarded", "null"));
        assertEquals("null", admob().getString("interstitial", "null"));
    }

    @Test
    public void adSettingsFromTheDocumentAreStored() throws InterruptedException
    {
        // The document has banner, interstitial and native but no rewarded, and after the fetch
        // rewarded is gone. So the stored ids follow the document's keys rather than keeping older
        // ones.
        admob().edit().putString("rewarded", "ca-app-pub-1/4").putString("native", "ca-app-pub-1/5").commit();
        Map<String, Object> settings = new HashMap<>();
        settings.put("banner", "ca-app-pub-2/1");
        settings.put("interstitial", "ca-app-pub-2/3");
        settings.put("native", "ca-app-pub-1/5");
        FirebaseFirestore.getInstance().collection("settings").document("admob").set(settings);

        Screens.launch(ActivityMain.class, new Bundle());
        // The home screen fetches the settings on its background thread.
        for(int i = 0; i < 500 && admob().getString("interstitial", "null").equals("null"); i++)
        {
            // Interstitial is polled because it is absent until the fetch has stored the document;
            // if the wait runs out, the assertions below fail.
            Thread.sleep(10);
        }
        assertEquals("ca-app-pub-2/1", admob().getString("banner", "null"));
        assertEquals("ca-app-pub-2/3", admob().getString("interstitial", "null"));
        assertEquals("ca-app-pub-1/5", admob().getString("native", "null"));
        assertEquals("null", admob().getString("rewarded", "null")); // not in the document
    }

    @Test
    public void flexibleUpdateDownloadsThenInstallsFromTheSnackbar()
    {
        ActivityMain main = Screens.launch(ActivityMain.class, new Bundle());
        AppUpdateHelper helper = main.updateHelper;
        // The update manager reports a flexible update with version code 2. It is placed in the
        // helper and its listener registered, and then RequestSender receives the update info,
        // after which the confirmation dialog is showing.
        FakeAppUpdateManager store = new FakeAppUpdateManager(main);
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        helper.updateManager = store;
        store.registerListener(helper.installStateListener);
        store.getAppUpdateInfo().addOnSuccessListener(new RequestSender(helper));
        Screens.idle();
        assertTrue(store.isConfirmationDialogVisible());

        // Accepting, starting and finishing the download reach the install state listener, which
        // shows a snackbar with the downloaded text; its action opens the install screen.
        store.userAcceptsUpdate();
        store.downloadStarts();
        store.downloadCompletes();
        Screens.idle();
        Snackbar.SnackbarLayout bar = findSnackbar(main);
        assertEquals(main.getString(R.string.text_app_update_downloaded), ((TextView) bar.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());

        bar.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertTrue(store.isInstallSplashScreenVisible());
    }

    private static Snackbar.SnackbarLayout findSnackbar(ActivityMain main)
    {
        // Only direct children of coordinator_layout are searched; if no snackbar is there, the
        // helper throws AssertionError.
        android.view.ViewGroup root = main.findViewById(R.id.coordinator_layout);
        for(int i = 0; i < root.getChildCount(); i++)
        {
            if(root.getChildAt(i) instanceof Snackbar.SnackbarLayout)
            {
                return (Snackbar.SnackbarLayout) root.getChildAt(i);
            }
        }
        throw new AssertionError("no snackbar");
    }
}
