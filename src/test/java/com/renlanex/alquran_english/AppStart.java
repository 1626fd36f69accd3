/*
 * Finds the app's launcher intent and follows the screens it opens, building each one with setup()
 * and then idling the main looper. The hops end when no further activity is started, or after five
 * hops. On the last screen, printTexts walks the decor view depth-first. The screen is then drawn
 * into a bitmap in native graphics mode, at the size set by the @Config qualifiers.
 */
package com.renlanex.alquran_english;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): launches the app's launcher activity in Robolectric, with the extras a push
 * passes when given as -Dstart.target, -Dstart.surah, -Dstart.ayat, follows the screens it opens,
 * prints the texts visible on the last one and writes its screenshot to -Dstart.png.
 * Left out of the test run (pom.xml); not a test of anything.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart
{
    @Test
    public void start() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        Screens.registerServices();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // All three optional properties are added as String extras, whatever the value looks like.
        for(String key : new String[]{"target", "surah", "ayat"})
        {
            String value = System.getProperty("start." + key);
            if(value != null) intent.putExtra(key, value);
        }

        Activity activity = null;
        // The five-hop cap ends the walk even if the screens keep starting one another. A null
        // next intent ends it earlier.
        for(int hop = 0; intent != null && hop < 5; hop++)
        {
            // The class named in the intent's component is loaded and checked to be an Activity
            // before Robolectric builds it with that same intent.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Idling runs work that the screen posted to the main looper, so an activity it starts
            // late is recorded before the next line asks for it.
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(activity).getNextStartedActivity();
        }

        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printTexts(root);

        // The decor view has already been laid out by setup(), so its width and height give the
        // bitmap size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Without -Dstart.png, the file goes to target/start.png relative to the working
        // directory.
        String png = System.getProperty("start.png", "target/start.png");
        try(FileOutputStream out = new FileOutputStream(png))
        {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    /**
     * Returns at once on a view that is not shown, which skips its whole subtree. Each non-empty
     * TextView text is printed on its own line, indented by two spaces.
     */
    private static void printTexts(View view)
    {
        if(!view.isShown()) return;
        if(view instanceof TextView && ((TextView) view).getText().length() > 0)
        {
            System.out.println("  " + ((TextView) view).getText());
        }
        if(view instanceof ViewGroup)
        {
            ViewGroup group = (ViewGroup) view;
            for(int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
