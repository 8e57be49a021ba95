package com.valvilia.nu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.navigation.Navigation;
import com.valvilia.nu.FirebaseMessageService;
import com.valvilia.nu.R;
import com.valvilia.nu.Shop;
import com.valvilia.nu.data.network.request.RegisterRequest;
import com.valvilia.nu.ui.auth.login.LoginActivity;
import com.valvilia.nu.ui.auth.registration.RegistrationActivity;
import com.valvilia.nu.ui.auth.signUpThanks.SignUpThanksActivity;
import com.valvilia.nu.ui.main.MainActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Each job as its user runs it: the app's screens against the shop stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    @Before
    public void startShop() throws Exception {
        Shop.start();
    }

    @Test
    public void logInOpensTheMainScreenAndAWrongPasswordIsShown() {
        register("reader@mail.example", "Secret123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etEmail, "reader@mail.example");
        type(login, R.id.etPassword, "Wrong1234");
        login.findViewById(R.id.btnLogin).performClick();
        Shop.idle(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Wrong e-mail address or password", ShadowToast.getTextOfLatestToast());
        assertFalse(Shop.prefs.has("token"));

        type(login, R.id.etPassword, "Secret123");
        login.findViewById(R.id.btnLogin).performClick();
        Shop.idle(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Shop.prefs.has("token"));
    }

    @Test
    public void registrationThanksAndOnToLogIn() {
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        type(registration, R.id.etEmail, "new@mail.example");
        type(registration, R.id.etPassword, "Secret123");
        type(registration, R.id.etFirstName, "Anna");
        type(registration, R.id.etLastName, "Jansen");
        registration.findViewById(R.id.btnRegistration).performClick();
        Shop.idle(() -> shadowOf(registration).peekNextStartedActivity() != null);
        Intent thanks = shadowOf(registration).getNextStartedActivity();
        assertEquals(SignUpThanksActivity.class.getName(), thanks.getComponent().getClassName());

        Activity thanksScreen = Robolectric.buildActivity(SignUpThanksActivity.class, thanks).setup().get();
        thanksScreen.findViewById(R.id.btnLogin).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(thanksScreen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void kioskListsTheShopAndSearchFiltersIt() {
        MainActivity main = main();
        tab(main, R.id.navigation_kiosk);
        Shop.idle(() -> texts(main).contains("Tuin en Wonen"));
        assertTrue(texts(main).contains("Autoblad"));

        main.findViewById(R.id.btnSearch).performClick();
        ((EditText) main.findViewById(R.id.edSearchField)).setText("tuin");
        Shop.idle(() -> !texts(main).contains("Autoblad") && texts(main).contains("Tuin en Wonen"));
    }

    @Test
    public void detailsShowAMagazinesIssues() {
        MainActivity main = main();
        tab(main, R.id.navigation_kiosk);
        Shop.idle(() -> texts(main).contains("Autoblad"));
        find(main.findViewById(R.id.nav_host_fragment), "Details").performClick();
        Shop.idle(() -> texts(main).contains("November") && texts(main).contains("December"));
        assertEquals(R.id.FragmentMagazineDetail, destination(main));
    }

    @Test
    public void infoOpensThePageOfARow() {
        MainActivity main = main();
        tab(main, R.id.navigation_info);
        Shop.idle(() -> texts(main).contains("Bibliotheek"));
        ((View) find(main.findViewById(R.id.nav_host_fragment), "Bibliotheek").getParent()).performClick();
        Shop.idle(() -> destination(main) == R.id.FragmentPageInfo);
        assertTrue(texts(main).contains(main.getString(R.string.info_bibliotheek)));
    }

    @Test
    public void pushMessageIsShownAsANotification() {
        Intent message = new Intent().putExtra("google.message_id", "m1")
                .putExtra("gcm.notification.title", "Nieuw nummer").putExtra("gcm.notification.body", "Autoblad 12 is uit");
        Robolectric.buildService(FirebaseMessageService.class, message).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Nieuw nummer", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("Autoblad 12 is uit", shadowOf(shown.get(0)).getContentText().toString());
    }

    static void register(String email, String password) {
        Shop.auth.register(new RegisterRequest(email, "Eva", "Smit", password, "", "", "", "", "")).blockingGet();
    }

    static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static void tab(MainActivity main, int item) {
        main.findViewById(R.id.navigationView).findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int destination(MainActivity main) {
        return Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
