/*
 * Checks how the Dagger graph scopes its objects. Two home fragments are injected by the splash
 * screen's presentation component, and a kiosk fragment by a second presentation component built
 * from the app component. Application-wide objects are expected to be one instance everywhere, and
 * presentation-scoped ones shared only within one component. Presenters are expected to be new for
 * every injection.
 */
package com.valvilia.nu.di;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.valvilia.nu.App;
import com.valvilia.nu.di.component.PresentationComponent;
import com.valvilia.nu.ui.home.HomeFragment;
import com.valvilia.nu.ui.kiosk.KioskFragment;
import com.valvilia.nu.ui.splash.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaggerGraphTest {

    @Test
    public void screensShareTheApplicationsSingletonsButNotTheirPresenters() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PresentationComponent component = splash.getPresentationComponent();
        HomeFragment home = new HomeFragment();
        HomeFragment otherHome = new HomeFragment();
        KioskFragment kiosk = new KioskFragment();
        component.inject(home);
        component.inject(otherHome);
        // This is a separate presentation component on the same splash activity, so anything it
        // shares with the first component has to come from the application scope.
        App.Companion.get(RuntimeEnvironment.getApplication()).getAppComponent().plusPresentationComponent()
                .presentationModule(new com.valvilia.nu.di.module.PresentationModule(splash)).build().inject(kiosk);

        assertSame(App.Companion.get(splash).getAppComponent(), App.Companion.get(RuntimeEnvironment.getApplication()).getAppComponent());
        assertSame(home.rxEventBus, kiosk.rxEventBus);
        assertSame(home.prefs, kiosk.prefs);
        assertSame(splash.preferenceManager, kiosk.prefs);
        // The dialog is the same for two fragments from one component but differs across
        // components, which places it in the presentation scope.
        assertSame(home.dialog, otherHome.dialog);
        assertNotSame(home.dialog, kiosk.dialog);
        assertNotSame(home.presenter, otherHome.presenter);
    }
}
