/*
 * Starts SplashActivity and advances the main looper by three seconds so its start of the next
 * screen fires, checks that screen is MainActivity, then launches MainActivity with that same
 * intent and checks the navigation host opens on FragmentHome.
 */
package com.valvilia.nu.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.navigation.Navigation;
import com.valvilia.nu.R;
import com.valvilia.nu.ui.main.MainActivity;
import com.valvilia.nu.ui.splash.SplashActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensTheMainScreenOnHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Without advancing the clock no delayed work would run, and getNextStartedActivity would
        // be null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs pending main-thread work so the navigation host has reached its start destination
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.FragmentHome, Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
    }
}
