/*
 * Builds two dependency graphs, AdComponent and AppComponent, from plain module instances on the
 * application context and a bare View. It checks that each listed accessor returns an object. It
 * then tells cached providers from uncached ones by identity: a cached one gives back the same
 * instance on every call, and an uncached one gives a new instance each time.
 */
package app.ads.component;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdGraphsTest
{
    @Test
    public void graphsBuildFromPlainModulesAndOnlyCachingProvidersShare()
    {
        Context context = RuntimeEnvironment.getApplication();
        View view = new View(context);
        AdComponent ad = new AdComponent(new AppModule(), new DataModule(context, "unit"), new SessionModule(), new ActivityModule(view));
        // Only non-null is checked for these accessors, not whether repeated calls share an
        // instance.
        for (Object built : new Object[]{ad.controller(), ad.eventRegistry(), ad.cueEmitter(), ad.clipEmitter(), ad.spanEmitter(),
                ad.pingEmitter(), ad.beaconMonitor(), ad.noteEmitter(), ad.responseProcessor(), ad.eventHub()})
        {
            assertNotNull(built);
        }
        // The tag emitter is cached and holds the set it was built from, with the cached tag listener in it.
        assertSame(ad.tagEmitter(), ad.tagEmitter());
        // inputs() exposes what the emitter was built from, and slot 0 must be a Set holding the
        // listener that the provider returns.
        assertTrue(((Set<?>) ad.tagEmitter().inputs()[0]).contains(ad.tagListenerProvider.get()));
        // Two get calls giving two distinct objects show the session provider builds anew on each
        // call.
        assertNotSame(ad.sessionProvider.get(), ad.sessionProvider.get());

        AppComponent app = new AppComponent(new AppModule(), new CoreModule(context, "unit"), new DataModule(context, "unit"), new LifecycleModule(view));
        for (Object built : new Object[]{app.buildEventBundle(), app.buildEventSnapshot(), app.buildComponentState(), app.getSessionState(),
                app.getRouter(), app.getWorkerState(), app.getNavigation(), app.getPermissions(), app.getSettings()})
        {
            assertNotNull(built);
        }
        // getAnalytics is cached, while lazyTokenProvider yields a new object on each get.
        assertSame(app.getAnalytics(), app.getAnalytics());
        assertNotSame(app.lazyTokenProvider.get(), app.lazyTokenProvider.get());
    }
}
