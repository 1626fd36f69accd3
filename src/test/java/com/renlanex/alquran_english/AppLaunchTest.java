/*
 * Launches each activity of the app through the Screens helper and checks that it is not
 * finishing, and builds and starts each of the three services. Each activity gets the extras it
 * would get in the app. The splash test also takes the intent the splash screen starts and feeds
 * its extras to the home screen, so the hand-off between the two is covered. The @Before hook
 * calls Screens.registerServices ahead of every test.
 */
package com.renlanex.alquran_english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every activity of the app starts with the extras it is given in the app, and every service starts. */
@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest
{
    /**
     * Runs before every test, so each launch and service start below finds what Screens registers
     * already in place.
     */
    @Before
    public void registerServices()
    {
        Screens.registerServices();
    }

    private static Activity launch(Class<? extends Activity> screen, Bundle extras)
    {
        return Screens.launch(screen, extras);
    }

    @Test
    public void splashOpensTheHomeScreen()
    {
        // The splash gets an empty Bundle, and its shadow records the intent it started instead of
        // running it.
        Activity splash = launch(ActivitySplash.class, new Bundle());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());
        // getExtras() returns null when the splash put no extras, so an empty Bundle stands in to
        // keep the launch argument non-null.
        assertFalse(launch(ActivityMain.class, next.getExtras() == null ? new Bundle() : next.getExtras()).isFinishing());
    }

    @Test
    public void everyScreenStarts()
    {
        // The surah and juz Bundles select the two modes of ActivityQuran through "key". The juz
        // Bundle spans ayah 1 of surah 1 to ayah 141 of surah 2.
        Bundle surah = new Bundle();
        surah.putString("key", "surah");
        surah.putString("surah_name", "Al-Fatihah");
        surah.putInt("surah_number", 1);
        Bundle juz = new Bundle();
        juz.putString("key", "juz");
        juz.putInt("juz_number", 1);
        juz.putInt("juz_start_surah", 1);
        juz.putInt("juz_end_surah", 2);
        juz.putInt("juz_start_ayat", 1);
        juz.putInt("juz_end_ayat", 141);
        Bundle privacy = new Bundle();
        // ActivityAboutMenu is given a raw file name and a title, as the app's menu passes them.
        privacy.putString("file_name", "zz_privacy_policy");
        privacy.putString("title", "Privacy policy");

        // isFinishing() is true if a screen calls finish() while being set up, so false shows that
        // each screen accepted its extras.
        assertFalse(launch(ActivityQuran.class, surah).isFinishing());
        assertFalse(launch(ActivityQuran.class, juz).isFinishing());
        assertFalse(launch(ActivityAbout.class, new Bundle()).isFinishing());
        assertFalse(launch(ActivityAboutMenu.class, privacy).isFinishing());
        assertFalse(launch(ActivityAudio.class, new Bundle()).isFinishing());
        assertFalse(launch(ActivityTrack.class, new Bundle()).isFinishing());
        assertFalse(launch(ActivityAudioFavorite.class, new Bundle()).isFinishing());
    }

    @Test
    public void everyServiceStarts()
    {
        // Each service is created and then handed one start command with flags 0 and start id 1.
        // get() returns the service instance, which must exist afterwards.
        for(Class<? extends Service> service : java.util.Arrays.asList(ServiceAudio.class, ServiceDownload.class, ServiceFCM.class))
        {
            Service started = Robolectric.buildService(service, new Intent()).create().startCommand(0, 1).get();
            assertNotNull(started);
        }
    }
}
