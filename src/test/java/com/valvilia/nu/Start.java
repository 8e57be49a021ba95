/*
 * Runs the app end to end under Robolectric with native graphics on a 360 by 640 dp screen. It
 * starts the shop server and launches the splash screen, then builds whichever activity the splash
 * starts and lets it load. Finally it prints that screen's non-empty visible texts and writes a
 * PNG of its window to target/start.png. It runs as a JUnit method under the Robolectric runner.
 */
package com.valvilia.nu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import com.valvilia.nu.ui.splash.SplashActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not one of the tests): starts the app under Robolectric against the
 * shop stand-in, from App and the launcher to the screen it opens, prints that screen's visible
 * texts and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {

    @Test
    public void start() throws Exception {
        Shop.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen gets three seconds of looper time before its next started activity is
        // read. If it has started none by then, next is null and the following line throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The activity class is loaded by name from the intent, so whichever screen the splash
        // chose is built with that intent and its extras.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // One hundred idles with 20 ms sleeps, roughly 2 s of wall time, give network answers time
        // to arrive and be posted before the texts are read.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : Shop.texts(screen)) {
            if (!text.isEmpty()) System.out.println("  " + text);
        }
        // The bitmap takes the decor view's laid-out size. Native graphics mode is what makes draw
        // produce real pixels for the PNG.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }
}
