/*
 * Launches the app the way the launcher would, follows the first activity to the activity it
 * starts, and saves what the main screen draws as a PNG. The launcher class is looked up at run
 * time from the launch intent, so the test follows whichever activity the manifest marks as
 * launcher. It checks that this first activity hands over to CalcActivity and finishes, and that
 * the calculator list is shown before the window is drawn.
 */
package com.draralia.drwidget_calcmed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.draralia.drwidget_calcmed.fragments.CalculatorListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Starts the app as the launcher does and writes a picture of the first screen to target/start-screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    @Test
    public void launcherShowsSplashThenCalculatorList() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the activity that has the MAIN/LAUNCHER filter;
        // without one it returns null and the next line throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs all work posted to the main looper, so anything the first activity posts during
        // setup has run before its started intent is read.
        CalcTestSupport.idle();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(CalcActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Robolectric only records startActivity calls, so the second activity is built here from
        // the recorded intent.
        CalcActivity main = Robolectric.buildActivity(CalcActivity.class, next).setup().get();
        CalcTestSupport.idle();
        CalcTestSupport.current(main, CalculatorListFragment.class);

        View root = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which comes from the screen qualifiers
        // in @Config.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File out = new File("target/start-screen.png");
        try (OutputStream stream = new FileOutputStream(out)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
