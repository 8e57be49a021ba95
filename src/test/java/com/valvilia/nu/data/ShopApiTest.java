/*
 * Calls the app's Retrofit services and model classes directly against the shop server, without
 * any screen. Each test starts the server through Shop, registers fresh customers where a token is
 * needed, and blocks on or awaits the Rx results. The tests cover login errors, kiosk, search and
 * detail data, and the rule that an issue file is served only after it is bought.
 */
package com.valvilia.nu.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvilia.nu.Shop;
import com.valvilia.nu.data.entity.MagazineDetailEntity;
import com.valvilia.nu.data.model.auth.AuthModel;
import com.valvilia.nu.data.model.magazine.MagazineModel;
import com.valvilia.nu.data.model.search.SearchModel;
import com.valvilia.nu.data.network.error.Error;
import com.valvilia.nu.data.network.request.PurchaseIssueRequest;
import com.valvilia.nu.data.network.request.RegisterRequest;
import com.valvilia.nu.data.network.response.MagazineDetailResponseNew;
import com.valvilia.nu.data.network.response.RegisterResponse;
import java.util.List;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.HttpException;

/**
 * The app's Retrofit services and models against the shop stand-in, one test per endpoint group.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopApiTest {

    @Before
    public void startShop() throws Exception {
        Shop.start();
    }

    private RegisterResponse register(String email) {
        // Each call creates an account on the shared server, so tests use distinct addresses; a
        // second registration with the same address is refused, as the login test checks.
        return Shop.auth.register(new RegisterRequest(email, "Anna", "Smit", "Geheim123", "Straat 1", "0612345678", "1234 AB Utrecht", "true", "false")).blockingGet();
    }

    @Test
    public void registeredCustomerLogsInAndAWrongPasswordGivesTheServersMessage() {
        String token = register("anna@example.nl").getToken();
        AuthModel model = new AuthModel(Shop.auth);

        assertEquals(token.length(), 36);
        // A good login is expected to emit a response with status 200. A wrong password is
        // expected to fail the stream with the app's Error type carrying the server's message
        // text.
        assertEquals(200, Shop.await(model.login("anna@example.nl", "Geheim123").test()).values().get(0).code());
        Shop.await(model.login("anna@example.nl", "Fout1234").test()).assertError(e -> e instanceof Error && e.getMessage().equals("Wrong e-mail address or password"));
        // Registering the same address again is expected to fail with the server's duplicate
        // message, even though the other fields are empty.
        Shop.await(new AuthModel(Shop.auth).register(new RegisterRequest("anna@example.nl", "A", "S", "Geheim123", "", "", "", "", "")).test())
                .assertError(e -> e.getMessage().equals("This e-mail address is already registered"));
    }

    @Test
    public void kioskBlocksSearchAndDetailComeFromTheShopsData() {
        MagazineModel model = new MagazineModel(Shop.magazines, Shop.prefs);
        MagazineDetailResponseNew all = Shop.await(model.getAllMagazines().test()).values().get(0);
        // These counts and names are those the shop server returns, and they must be kept in step
        // with its data.
        assertEquals(2, all.getKiosk().size());
        assertEquals("Computer Gratis", all.getFree().get(0).getName());
        assertEquals(2, all.getPackages().get(0).getChilds().size());

        List<MagazineDetailEntity> found = Shop.await(new SearchModel(Shop.search).search("tuin").test()).values().get(0);
        assertEquals(1, found.size());
        assertEquals("Tuin en Wonen", found.get(0).getName());

        // Magazine 1 is expected to have two issues, both through the dated issues call and
        // through the bundle detail.
        assertEquals(2, Shop.await(model.getMagazine("1", "2015-01-01").test()).values().get(0).getIssues().size());
        assertEquals(2, Shop.await(model.getBundleDetail("1").test()).values().get(0).getIssues().size());
    }

    @Test
    public void onlyABoughtIssueIsServed() throws Exception {
        String token = register("bert@example.nl").getToken();
        try {
            // Without a token the call is expected to fail with 401, and with a token but no
            // purchase with 403; HttpException carries the status code. The AssertionError is
            // reached only if the call succeeds.
            Shop.magazines.getMagazineURL2("101").blockingGet();
            throw new AssertionError("served without a login");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
        // The HTTP client was built from these shared preferences in Shop.start, and storing the
        // token here is what turns the 401 above into the 403 below.
        Shop.prefs.putObject("token", token, String.class);
        try {
            Shop.magazines.getMagazineURL2("101").blockingGet();
            throw new AssertionError("served unpaid");
        } catch (HttpException e) {
            assertEquals(403, e.code());
        }

        // The product id ties the purchase to issue 101. After it, the same call returns a URL
        // whose body starts with the PDF signature.
        Shop.purchase.buyIssue(new PurchaseIssueRequest("com.valvilia.nu", "play-token", "autoblad_101", token)).blockingGet();
        String url = Shop.magazines.getMagazineURL2("101").blockingGet().getPdf_url();
        // A plain OkHttpClient fetches the file, so the returned URL is expected to work without
        // the app's headers.
        byte[] pdf = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        assertTrue(new String(pdf, 0, 5).startsWith("%PDF"));
        assertEquals("101", Shop.await(new MagazineModel(Shop.magazines, Shop.prefs).getCustomerMagazines().test()).values().get(0).getMagazines().get(0).getIssues().get(0).getId());
        // Removing the token keeps it from reaching later tests that use the same preferences.
        Shop.prefs.removeValue("token");
    }
}
