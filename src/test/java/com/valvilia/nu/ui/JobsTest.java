/*
 * Drives the app's screens as a user would. Each test starts the shop server first and uses
 * Robolectric shadows to tap views, read toasts, catch started activities and run the main looper.
 * Helpers at the end find views by text, switch tabs, read the navigation destination, collect
 * nested fragments and register customers. logIn also stores a fresh token in the shared
 * preferences and in the static token field. Shop's server and preferences are static, so tests
 * use distinct e-mail addresses and Shop.idle to wait for network answers.
 */
package com.valvilia.nu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.valvilia.nu.utils.extensions.DownloadManagerExtensionsKt.downloadMagazine;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import com.radaee.reader.PDFLayoutView;
import com.valvilia.nu.ui.base.BaseMagazineFragment;
import com.valvilia.nu.ui.settings.SettingsFragment;
import com.valvilia.nu.utils.extensions.StorageExtensionsKt;
import org.robolectric.android.controller.ActivityController;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.navigation.Navigation;
import com.valvilia.nu.FirebaseMessageService;
import com.valvilia.nu.R;
import com.valvilia.nu.Shop;
import com.valvilia.nu.data.network.request.PurchaseIssueRequest;
import com.valvilia.nu.data.network.response.MagazineUrlResponse;
import com.valvilia.nu.data.network.request.RegisterRequest;
import com.valvilia.nu.ui.auth.login.LoginActivity;
import com.valvilia.nu.ui.auth.registration.RegistrationActivity;
import com.valvilia.nu.ui.auth.signUpThanks.SignUpThanksActivity;
import com.valvilia.nu.ui.main.MainActivity;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.radaee.pdf.Document;
import com.valvilia.nu.ui.pdfReader.PdfReaderActivity;
import com.valvilia.nu.ui.pdfReader.ReaderActivity;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.radaee.reader.PDFViewActNew;
import com.valvilia.nu.ui.magazineDetail.IssueDetailsFragment;
import com.valvilia.nu.ui.magazineDetail.IssueDetailsFragmentBillingListener;
import com.valvilia.nu.ui.widget.dialog.RateAppDialog;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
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
        // The failed login shows only as a toast, and the token must still be absent afterwards,
        // so a failed attempt stores nothing.
        Shop.idle(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Wrong e-mail address or password", ShadowToast.getTextOfLatestToast());
        assertFalse(Shop.prefs.has("token"));

        // The same activity takes the second attempt, so the login screen must accept a retry
        // after an error.
        type(login, R.id.etPassword, "Secret123");
        login.findViewById(R.id.btnLogin).performClick();
        opened(login, MainActivity.class);
        assertTrue(Shop.prefs.has("token"));
    }

    @Test
    public void facebookLogsInFromTheLoginAndRegistrationScreens() {
        // The property gives id, e-mail and name separated by commas. With the e-mail empty the
        // login is expected to fail with a toast; with all three parts it is expected to open the
        // main screen.
        System.setProperty("facebook_account", "fb-77,,Piet Bakker");
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.findViewById(R.id.btnSignInFacebook).performClick();
            Shop.idle(() -> ShadowToast.getLatestToast() != null);
            assertEquals("Error while login with facebook", ShadowToast.getTextOfLatestToast());

            System.setProperty("facebook_account", "fb-77,piet@mail.example,Piet Bakker");
            login.findViewById(R.id.btnSignInFacebook).performClick();
            opened(login, MainActivity.class);
            // After a successful login the account id is expected under token_facebook.
            assertEquals("fb-77", Shop.prefs.getObject("token_facebook", String.class));

            RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
            registration.findViewById(R.id.btnSignInFacebook).performClick();
            // The registration screen's button is expected to log in the same way and open the
            // main screen.
            opened(registration, MainActivity.class);
        } finally {
            // Clearing the property in finally keeps the account from reaching later tests in the
            // same JVM.
            System.clearProperty("facebook_account");
        }
    }

    @Test
    public void googleLogsInFromTheLoginAndRegistrationScreens() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        // With no google_account property set, picking an account is expected to log nobody in.
        pickGoogleAccount(login);
        assertFalse(Shop.prefs.has("token"));

        System.setProperty("google_account", "g-42,anna@mail.example,Anna Jansen");
        try {
            for (Activity screen : List.of(login, registration)) {
                pickGoogleAccount(screen);
                opened(screen, MainActivity.class);
            }
            assertEquals("g-42", Shop.prefs.getObject("token_google", String.class));
            assertTrue(Shop.prefs.has("token"));
        } finally {
            System.clearProperty("google_account");
        }
    }

    /**
     * Taps the Google button and hands the sign-in request its result, as the device's account picker does.
     */
    private static void pickGoogleAccount(Activity screen) {
        screen.findViewById(R.id.btnSignInGoogle).performClick();
        // Robolectric records the sign-in intent instead of starting it. Feeding it back with
        // RESULT_OK and an empty intent does the account chooser's part, and idle runs the
        // callback that follows.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registrationThanksAndOnToLogIn() {
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        type(registration, R.id.etEmail, "new@mail.example");
        type(registration, R.id.etPassword, "Secret123");
        type(registration, R.id.etFirstName, "Anna");
        type(registration, R.id.etLastName, "Jansen");
        registration.findViewById(R.id.btnRegistration).performClick();
        // The intent returned by opened builds the thanks screen, so any extras the registration
        // screen put on it reach that screen.
        Intent thanks = opened(registration, SignUpThanksActivity.class);

        Activity thanksScreen = Robolectric.buildActivity(SignUpThanksActivity.class, thanks).setup().get();
        thanksScreen.findViewById(R.id.btnLogin).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(thanksScreen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void kioskListsTheShopAndSearchFiltersIt() {
        MainActivity main = main();
        tab(main, R.id.navigation_kiosk);
        // This waits until the server's kiosk list is on screen before a second title is checked.
        Shop.idle(() -> Shop.texts(main).contains("Tuin en Wonen"));
        assertTrue(Shop.texts(main).contains("Autoblad"));

        main.findViewById(R.id.btnSearch).performClick();
        ((EditText) main.findViewById(R.id.edSearchField)).setText("tuin");
        // Typing into the search field is expected to filter the list without a button press. The
        // wait holds until the non-matching title is gone and the match remains.
        Shop.idle(() -> !Shop.texts(main).contains("Autoblad") && Shop.texts(main).contains("Tuin en Wonen"));

        // Navigating straight to the kiosk destination with an empty bundle must succeed, as the
        // destination check confirms.
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.FragmentKiosk, new Bundle());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.FragmentKiosk, destination(main));
    }

    @Test
    public void detailsShowAMagazinesIssues() {
        MainActivity main = main();
        openDetails(main);
        Shop.idle(() -> Shop.texts(main).contains("November") && Shop.texts(main).contains("December"));
        assertEquals(R.id.FragmentMagazineDetail, destination(main));

        find(main.findViewById(R.id.nav_host_fragment), "Kopen").performClick();
        Intent login = opened(main, LoginActivity.class);
        // Neither flag may be set on the login intent; FLAG_ACTIVITY_CLEAR_TASK together with
        // NEW_TASK would remove the screens already open.
        assertEquals(0, login.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Test
    public void infoOpensThePageOfARow() {
        MainActivity main = main();
        tab(main, R.id.navigation_info);
        Shop.idle(() -> Shop.texts(main).contains("Bibliotheek"));
        // With checkActivities(true), Robolectric throws for an intent that no activity handles.
        // The contact button therefore meets the no-app case, and the app's handling of it shows
        // the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.findViewById(R.id.btnContact).performClick();
        assertEquals("No e-mail app found", ShadowToast.getTextOfLatestToast());
        ((View) find(main.findViewById(R.id.nav_host_fragment), "Bibliotheek").getParent()).performClick();
        Shop.idle(() -> destination(main) == R.id.FragmentPageInfo);
        assertTrue(Shop.texts(main).contains(main.getString(R.string.info_bibliotheek)));
    }

    @Test
    public void pushMessageIsShownAsANotification() {
        // The extras follow the keys of a Firebase notification message. Building the service with
        // this intent and calling startCommand runs the app's message handling without Firebase
        // servers.
        Intent message = new Intent().putExtra("google.message_id", "m1")
                .putExtra("gcm.notification.title", "Nieuw nummer").putExtra("gcm.notification.body", "Autoblad 12 is uit");
        Robolectric.buildService(FirebaseMessageService.class, message).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notification is expected, with its title and body taken from the message
        // extras.
        assertEquals(1, shown.size());
        assertEquals("Nieuw nummer", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("Autoblad 12 is uit", shadowOf(shown.get(0)).getContentText().toString());
    }

    @Test
    public void buyingAsksTheStoreWhichAnswersUnpaid() {
        logIn("buyer@mail.example");
        MainActivity main = main();
        openDetails(main);
        // The wait holds until the details screen's buttons are present, so the taps below find
        // them.
        Shop.idle(() -> Shop.texts(main).contains("Inkijken"));

        find(main.findViewById(R.id.nav_host_fragment), "Kopen").performClick();
        Shop.idle(() -> ShadowToast.getLatestToast() != null);
        // Under Robolectric the billing client is expected to report this message instead of
        // opening a purchase.
        assertEquals("In-app billing API version 3 is not supported on this device.", ShadowToast.getTextOfLatestToast());

        find(main.findViewById(R.id.nav_host_fragment), "Inkijken").performClick();
        Shop.idle(() -> main.findViewById(R.id.btnBuyMagazine) != null);
        // The preview is expected to show pages numbered 1 to 6.
        assertTrue(Shop.texts(main).containsAll(List.of("1", "2", "3", "4", "5", "6")));
        main.findViewById(R.id.btnBuyMagazine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping buy inside the preview must not make issue 102 paid: the server still answers
        // 403.
        Shop.await(Shop.magazines.getMagazineURL2("102").test()).assertError(e -> e.getMessage().contains("403"));
    }

    @Test
    public void myMagazinesDownloadAnIssueAndOpenItInTheReader() {
        logIn("owner@mail.example");
        // Storage is granted up front so the download path runs without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = main();

        tab(main, R.id.navigation_book);
        Shop.idle(() -> Shop.texts(main).contains("Computer Gratis"));
        // The fragment is searched for among all nested fragments, since it sits inside the
        // navigation host.
        BaseMagazineFragment myMagazines = (BaseMagazineFragment) fragments(main).stream().filter(f -> f instanceof BaseMagazineFragment).findFirst().get();
        // The presenter is attached before getMagazineUrl is called directly for an unbought
        // issue, so the error reaches the view as the toast below. The latest dialog must no
        // longer be showing afterwards.
        myMagazines.baseMagazinePresenter.attachToView(myMagazines);
        myMagazines.baseMagazinePresenter.getMagazineUrl("Autoblad", "102", myMagazines, main, true, null, false, null);
        Shop.idle(() -> ShadowToast.getLatestToast() != null);
        assertEquals("This issue has not been bought", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ((RecyclerView) main.findViewById(R.id.myMagazinesList)).getChildAt(0).performClick();
        // Tapping the first row of my magazines is expected to start the PDF viewer.
        Intent read = opened(main, PDFViewActNew.class);

        PDFViewActNew reader = Robolectric.buildActivity(PDFViewActNew.class, read).setup().get();
        // The viewer may not have opened the document when setup returns, so the wait requires a
        // document that exists and is open before its page count is read.
        Shop.idle(() -> reader.getMDoc$main() != null && reader.getMDoc$main().IsOpened());
        assertEquals(1, reader.getMDoc$main().GetPageCount());

        List<String> told = new ArrayList<>();
        // Both callbacks record into told. List.add returns true, so each lambda returns Unit,
        // which Kotlin's function types require.
        Function0<Unit> closed = () -> told.add("closed") ? Unit.INSTANCE : null;
        Function1<String, Unit> shown = message -> told.add(message) ? Unit.INSTANCE : null;
        // An unknown file is expected to report its failure only through shown, so told ends up
        // holding that single message and no closed entry.
        downloadMagazine(new MagazineUrlResponse(Shop.server.baseUrl() + "files/999.pdf", null), main, "999", "Weg", Shop.prefs, closed, shown);
        Shop.idle(() -> !told.isEmpty());
        assertEquals(List.of("Unable to download magazine."), told);

        told.clear();
        // With an empty first URL and the file given as the second, the download is expected to be
        // saved as name_id.epub in the app's root folder, here Boek_301.epub.
        downloadMagazine(new MagazineUrlResponse("", Shop.server.baseUrl() + "files/301.pdf"), main, "301", "Boek", Shop.prefs, closed, shown);
        Shop.idle(() -> !told.isEmpty());
        assertTrue(new File(StorageExtensionsKt.getRootValviliaFolderPath(main, 0), "Boek_301.epub").exists());

        // The download is expected to leave the load screen as the destination. Pressing back
        // after switching to settings must then land on home, not on the load screen.
        assertEquals(R.id.LoadMagazineFragment, destination(main));
        tab(main, R.id.navigation_settings);
        main.onBackPressed();
        assertEquals(R.id.FragmentHome, destination(main));
    }

    @Test
    public void settingsDownloadAllFetchesEveryIssueOnceStorageIsAllowed() {
        logIn("collector@mail.example");
        // Buying 101 gives this account a second issue, so download all has two files to fetch.
        Shop.purchase.buyIssue(new PurchaseIssueRequest("com.valvilia.nu", "play", "autoblad_101", token)).blockingGet();
        MainActivity main = main();
        tab(main, R.id.navigation_settings);
        main.findViewById(R.id.btnDownloadAll).performClick();
        // The first tap only asks for storage, and the wait holds until that permission request
        // has been made.
        Shop.idle(() -> shadowOf(main).getLastRequestedPermission() != null);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Fragment settings = fragments(main).stream().filter(f -> f instanceof SettingsFragment).findFirst().get();
        // Robolectric does not answer the permission request itself, so the result is delivered to
        // the fragment by hand after the permission has been granted.
        settings.onRequestPermissionsResult(666, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
        String root = StorageExtensionsKt.getRootValviliaFolderPath(main, 0);
        // Each issue is expected to be saved as title_id.zip in the app's root folder.
        Shop.idle(() -> new File(root, "Autoblad_101.zip").exists() && new File(root, "Computer Gratis_301.zip").exists());
    }

    @Test
    public void pdfReaderShowsThePagesOfAFileGivenByName() throws Exception {
        File pdf = new File(Environment.getExternalStorageDirectory(), "ValviLia/Mijn nummer.pdf");
        pdf.getParentFile().mkdirs();
        // A minimal PDF written as text: one page tree listing two page objects, which the
        // two-page checks below rely on.
        Files.writeString(pdf.toPath(), "%PDF-1.4\n1 0 obj << /Type /Pages /Kids [2 0 R 3 0 R] /Count 2 >> endobj\n"
                + "2 0 obj << /Type /Page /Parent 1 0 R >> endobj\n3 0 obj << /Type /Page /Parent 1 0 R >> endobj\n%%EOF\n");
        ViewPager pages = openPdfReader("Mijn nummer").findViewById(R.id.pdfViewPager);
        assertEquals(2, pages.getAdapter().getCount());
        // Both pages are expected to exist as child views, not only as adapter entries.
        assertEquals(2, pages.getChildCount());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void pdfReaderTellsOfAMissingFile() {
        // A name with no file behind it is expected to give an empty pager and the format error
        // toast.
        ViewPager pages = openPdfReader("Geen nummer").findViewById(R.id.pdfViewPager);
        assertEquals(0, pages.getAdapter().getCount());
        assertEquals("file not in PDF or EPUB format or corrupted", ShadowToast.getTextOfLatestToast());
        // Starting the reader with no intent extras and destroying it must not throw.
        Robolectric.buildActivity(PdfReaderActivity.class).setup().destroy();
    }

    private static Activity openPdfReader(String name) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The intent built by the companion starter is captured from the caller and used to build
        // the reader, so the extras it sets are part of the test.
        PdfReaderActivity.Companion.startActivity(caller, name);
        return Robolectric.buildActivity(PdfReaderActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    @Test
    public void readerOpensTheBundledSample() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ReaderActivity.Companion.startActivity(caller);
        ActivityController<ReaderActivity> controller = Robolectric.buildActivity(ReaderActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        ReaderActivity reader = controller.get();
        assertFalse(reader.isFinishing());
        // The document sits in a private field. It is read by reflection to check the page count
        // and, after destroy, that the document was closed.
        Field doc = ReaderActivity.class.getDeclaredField("doc");
        doc.setAccessible(true);
        Document document = (Document) doc.get(reader);
        assertEquals(1, document.GetPageCount());
        // The PDF layout view is expected as the second child of the content frame.
        assertTrue(((ViewGroup) reader.findViewById(android.R.id.content)).getChildAt(1) instanceof PDFLayoutView);
        controller.destroy();
        assertFalse(document.IsOpened());
    }

    @Test
    public void theSortChosenInSettingsOrdersMyMagazines() {
        logIn("sorter@mail.example");
        Shop.purchase.buyIssue(new PurchaseIssueRequest("com.valvilia.nu", "play", "autoblad_101", token)).blockingGet();
        MainActivity main = main();
        tab(main, R.id.navigation_book);
        // The default order is expected to put Computer Gratis first. Choosing spinner position 1
        // in settings must reverse the list when the tab is shown again.
        Shop.idle(() -> titles(main).equals(List.of("Computer Gratis", "Autoblad")));

        tab(main, R.id.navigation_settings);
        Shop.idle(() -> main.findViewById(R.id.spinnerSortBy) != null);
        ((Spinner) main.findViewById(R.id.spinnerSortBy)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        tab(main, R.id.navigation_book);
        Shop.idle(() -> titles(main).equals(List.of("Autoblad", "Computer Gratis")));
    }

    static List<String> titles(MainActivity main) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = main.findViewById(R.id.myMagazinesList);
        // The null check returns an empty list while the list view is not on screen yet, so
        // Shop.idle can keep polling.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

    @Test
    public void libraryKeepsANewFolderAndOpensIt() {
        MainActivity main = main();
        tab(main, R.id.navigation_book);
        main.findViewById(R.id.btnMyBibliothek).performClick();
        Shop.idle(() -> main.findViewById(R.id.layoutBibliothekAddFolder) != null);
        settle();
        main.findViewById(R.id.layoutBibliothekAddFolder).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.etMessage)).setText(" Auto's ");
        // The typed name has spaces around it, and the list is expected to show it trimmed as
        // Auto's.
        name.findViewById(R.id.btnDone).performClick();
        Shop.idle(() -> Shop.texts(main).contains("Auto's"));

        main.findViewById(R.id.btnClose).performClick();
        // Closing and reopening the library must still show the folder, so it has to come back
        // from storage and not only from the closed screen.
        Shop.idle(() -> destination(main) == R.id.FragmentMyMagazines);
        main.findViewById(R.id.btnMyBibliothek).performClick();
        Shop.idle(() -> Shop.texts(main).contains("Auto's"));

        ((RecyclerView) main.findViewById(R.id.recyclerViewBibliothek)).getChildAt(0).findViewById(R.id.itemRoot).performClick();
        // Tapping the row's root opens the single folder screen, and closing that must return to
        // the library list.
        Shop.idle(() -> destination(main) == R.id.FragmentBibliothekSingle);
        main.findViewById(R.id.btnClose).performClick();
        Shop.idle(() -> destination(main) == R.id.FragmentBibliotheek);
    }

    @Test
    public void settingsOpenTheAccountPageAndLogOut() {
        logIn("settings@mail.example");
        MainActivity main = main();
        tab(main, R.id.navigation_settings);
        // The wait is on the button text, which is expected to read logout once settings have seen
        // the stored token.
        Shop.idle(() -> main.getString(R.string.settings_logout).contentEquals(((TextView) main.findViewById(R.id.btnLogout)).getText()));

        main.findViewById(R.id.tv_account_link).performClick();
        Intent account = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityWebView.class.getName(), account.getComponent().getClassName());
        ActivityWebView web = Robolectric.buildActivity(ActivityWebView.class, account).setup().get();
        WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        // The account page is expected to load the server's account URL with the stored token sent
        // as a bearer Authorization header.
        assertEquals(Shop.server.baseUrl() + "account", shadowOf(page).getLastLoadedUrl());
        assertEquals("Bearer " + token, shadowOf(page).getLastAdditionalHttpHeaders().get("Authorization"));

        main.findViewById(R.id.btnLogout).performClick();
        // Logout must remove the token, switch the button text to log in, hide download all, and
        // make the account link show an error dialog instead of a page.
        assertFalse(Shop.prefs.has("token"));
        assertEquals(main.getString(R.string.settings_login), ((TextView) main.findViewById(R.id.btnLogout)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.btnDownloadAll).getVisibility());
        main.findViewById(R.id.tv_account_link).performClick();
        assertEquals("Fout", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void aSecondPurchaseAsksToRateTheApp() {
        logIn("rater@mail.example");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        openDetails(main);
        Shop.idle(() -> Shop.texts(main).contains("Kopen"));
        find(main.findViewById(R.id.nav_host_fragment), "Kopen").performClick();
        IssueDetailsFragment issue = (IssueDetailsFragment) fragments(main).stream().filter(f -> f instanceof IssueDetailsFragment).findFirst().get();

        // The store is set to paid here, in the test alone.
        IssueDetailsFragmentBillingListener store = new IssueDetailsFragmentBillingListener(issue);
        // Two OK results with empty purchase lists go straight to the listener, and the rating
        // dialog is expected only after the second.
        BillingResult paid = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        store.onPurchasesUpdated(paid, Collections.emptyList());
        assertFalse(issue.getChildFragmentManager().findFragmentByTag("tag") instanceof RateAppDialog);
        store.onPurchasesUpdated(paid, Collections.emptyList());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(issue.getChildFragmentManager().findFragmentByTag("tag") instanceof RateAppDialog);

        // A token the server does not know is expected to end in the not logged in toast.
        issue.buyIssue("com.valvilia.nu", "play", "autoblad_101", "no-key");
        Shop.idle(() -> "Not logged in".equals(ShadowToast.getTextOfLatestToast()));

        CharSequence title = ((TextView) issue.requireView().findViewById(R.id.tvTitle)).getText();
        // recreate rebuilds the activity as a configuration change does. The details fragment must
        // come back with the same title and with its rating dialog still attached under tag.
        MainActivity again = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        IssueDetailsFragment restored = (IssueDetailsFragment) fragments(again).stream().filter(f -> f instanceof IssueDetailsFragment).findFirst().get();
        assertEquals(title, ((TextView) restored.requireView().findViewById(R.id.tvTitle)).getText().toString());
        RateAppDialog rate = (RateAppDialog) restored.getChildFragmentManager().findFragmentByTag("tag");
        ((AlertDialog) rate.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button of the restored dialog has just been pressed, and idle runs whatever
        // that click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Set by logIn to the last registered customer's token, and read by tests that buy issues or
     * check the Authorization header.
     */
    static String token;

    static void logIn(String email) {
        // Only e-mail and password matter for these accounts, so the other fields are left empty.
        token = Shop.auth.register(new RegisterRequest(email, "Eva", "Smit", "Secret123", "", "", "", "", "")).blockingGet().getToken();
        Shop.prefs.putObject("token", token, String.class);
    }

    static List<Fragment> fragments(FragmentActivity activity) {
        List<Fragment> all = new ArrayList<>();
        collectFragments(activity.getSupportFragmentManager(), all);
        return all;
    }

    private static void collectFragments(FragmentManager manager, List<Fragment> all) {
        for (Fragment fragment : manager.getFragments()) {
            all.add(fragment);
            // Child fragment managers are walked depth first, so fragments nested inside the
            // navigation host are found too.
            collectFragments(fragment.getChildFragmentManager(), all);
        }
    }

    static void register(String email, String password) {
        Shop.auth.register(new RegisterRequest(email, "Eva", "Smit", password, "", "", "", "", "")).blockingGet();
    }

    /**
     * Waits until the screen starts another one, checks that it is the expected screen and gives its intent.
     */
    static Intent opened(Activity screen, Class<? extends Activity> expected) {
        // peek leaves the intent queued and get then removes it, so a later call to opened waits
        // for a newly started activity.
        Shop.idle(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One idle runs the work posted during setup, such as the first fragment transaction.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Lets the screen's own database queries come back.
     */
    static void settle() {
        // Thirty rounds of idle plus 10 ms sleep, about 300 ms in all, with no condition to stop
        // early.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * The kiosk, then the details of its first magazine.
     */
    static void openDetails(MainActivity main) {
        tab(main, R.id.navigation_kiosk);
        Shop.idle(() -> Shop.texts(main).contains("Autoblad"));
        // This clicks the first view in tree order whose text is Details.
        find(main.findViewById(R.id.nav_host_fragment), "Details").performClick();
    }

    static void tab(MainActivity main, int item) {
        main.findViewById(R.id.navigationView).findViewById(item).performClick();
        // Idle runs the navigation posted by the tab click, so destination() then reports the new
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int destination(MainActivity main) {
        return Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static View find(View view, String text) {
        // contentEquals compares against the view's CharSequence, which may be styled text. The
        // search is depth first and returns the first match, or null when nothing matches.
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
