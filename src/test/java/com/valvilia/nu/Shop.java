/*
 * Gives tests one running shop server and the app's network services pointed at it. start()
 * creates the server once on a free port and puts its address in the base_url system property. It
 * then waits until the app's API configuration reports that address, and builds preferences, an
 * HTTP client, Retrofit and four services through the app's own provider methods. The static
 * fields are shared state that later test code reads. idle and await drive the main looper so that
 * work posted to it runs.
 */
package com.valvilia.nu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.os.Looper;
import com.valvilia.nu.data.model.auth.AuthService;
import com.valvilia.nu.data.model.magazine.MagazineDetailService;
import com.valvilia.nu.data.model.search.SearchService;
import com.valvilia.nu.data.preference.PreferenceManager;
import com.valvilia.nu.data.purchase.PurchaseService;
import com.valvilia.nu.di.module.ApiConfiguration;
import com.valvilia.nu.di.module.ApiModule;
import com.valvilia.nu.di.module.NetworkModule;
import com.valvilia.nu.di.module.UtilModule;
import io.reactivex.observers.BaseTestConsumer;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import shop.ShopServer;

/**
 * Test helper: the shop stand-in on a free port, the app pointed at it through the base_url
 * setting, and the app's services built as ApiModule builds them.
 */
public final class Shop {
    public static ShopServer server;
    public static PreferenceManager prefs;
    public static AuthService auth;
    public static MagazineDetailService magazines;
    public static SearchService search;
    public static PurchaseService purchase;

    public static void start() throws IOException {
        // Port 0 lets the system pick a free port. The null check keeps one server for the whole
        // JVM, while the preferences and services below are rebuilt on every call.
        if (server == null) server = new ShopServer(0);
        System.setProperty("base_url", server.baseUrl());
        ApiConfiguration.INSTANCE.checkConfiguration(Robolectric.buildActivity(Activity.class).setup().get(), () -> Unit.INSTANCE);
        // The configured URL is only read after main-looper work has run. Waiting here keeps
        // Retrofit from being built before the configuration points at this server.
        idle(() -> ApiConfiguration.INSTANCE.getAPI_URL().equals(server.baseUrl()));
        App app = (App) RuntimeEnvironment.getApplication();
        prefs = UtilModule.provideSharedPreferences(app, NetworkModule.provideGson());
        Retrofit retrofit = ApiModule.provideApiClient(NetworkModule.provideHttpClient(prefs, NetworkModule.provideHttpCache(app)), NetworkModule.provideGson());
        auth = ApiModule.provideAuthService(retrofit);
        magazines = ApiModule.provideMagazineDetailService(retrofit);
        search = ApiModule.provideSearchService(retrofit);
        purchase = ApiModule.providePurchaseService(retrofit);
    }

    /**
     * Runs the main looper, its clock going on, until the condition holds (answers arrive on the main thread).
     */
    public static void idle(BooleanSupplier done) {
        // At most 500 rounds of 10 ms looper time plus 10 ms real sleep, about 5 s of wall time.
        // The sleep gives network threads time to finish, and advancing the looper runs what they
        // posted.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // The condition is checked once more after the loop, so a success in the last round is not
        // reported as a timeout.
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }

    /**
     * The texts of the activity's visible text views, in the order of its views.
     */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible is skipped together with its whole subtree, so texts inside a
        // hidden container never appear.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    public static <T extends BaseTestConsumer<?, ?>> T await(T consumer) {
        // isTerminated becomes true after either onComplete or onError, so this waits for both
        // outcomes. The caller then asserts on the values or on the error.
        idle(() -> consumer.isTerminated());
        return consumer;
    }

    private Shop() {
    }
}
