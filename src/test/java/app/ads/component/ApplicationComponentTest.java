/*
 * Builds the screen-level ApplicationComponent on top of an AppComponent made from the same
 * context and View, and checks its accessors for non-null results and for caching. It then follows
 * the screen provider's output into its inputs to show the cycle between screen and loader. The
 * screen holds a LazyValue for the loader, and the loader holds an AdScreen.
 */
package app.ads.component;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationComponentTest
{
    @Test
    public void screenGraphBuildsFromPlainModules()
    {
        Context context = RuntimeEnvironment.getApplication();
        View view = new View(context);
        AppComponent app = new AppComponent(new AppModule(), new CoreModule(context, "unit"), new DataModule(context, "unit"), new LifecycleModule(view));
        ApplicationComponent screens = new ApplicationComponent(app, new DataComponent(context), new UiModule("unit"), new ActivityModule(view));
        for (Object built : new Object[]{screens.getRenderer(), screens.createSnapshot(), screens.createScreen(), screens.getState()})
        {
            assertNotNull(built);
        }
        assertSame(screens.getClickEmitter(), screens.getClickEmitter());
        // createBindings is uncached: two calls give two objects, unlike getClickEmitter above.
        assertNotSame(screens.createBindings(), screens.createBindings());
        // The screen takes its loader lazily, through the delegate that is set once the screen provider exists.
        AdScreen screen = (AdScreen) screens.screenProvider.get();
        // Index 8 of the screen's inputs holds the LazyValue, and get resolves it to the
        // ScreenLoader.
        ScreenLoader loader = (ScreenLoader) ((LazyValue<?>) screen.inputs()[8]).get();
        // Index 3 of the loader's inputs must be an AdScreen, which closes the loop from screen to
        // loader and back.
        assertTrue(loader.inputs()[3] instanceof AdScreen);
    }
}
