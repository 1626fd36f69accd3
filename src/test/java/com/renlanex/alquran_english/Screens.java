package com.renlanex.alquran_english;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: starts the app's screens as the app does and hands them the binders of its services. */
public final class Screens
{
    /**
     * This class holds only static helpers and is never instantiated.
     */
    private Screens()
    {
    }

    /** Robolectric binds no service by itself: the screens get the binders of real services. */
    public static void registerServices()
    {
        // Real service objects are created so the screens drive their actual code through the
        // binder.
        for(Class<? extends Service> service : Arrays.asList(ServiceAudio.class, ServiceDownload.class))
        {
            ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), service);
            // A bind whose intent names the component gets this binder.
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                    new Intent().setComponent(name), name,
                    Robolectric.buildService(service).create().get().onBind(new Intent()));
        }
    }

    public static <T extends Activity> T launch(Class<T> screen, Bundle extras)
    {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        // setup() takes the screen through create, start and resume, and makes it visible.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle()
    {
        // This runs only work that is due now; the clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
