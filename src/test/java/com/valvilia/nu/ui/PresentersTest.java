/*
 * Drives each presenter through its contract calls and checks what reaches its view. Every test
 * builds a presenter over the MagazineModel and MagazineRepositoryImpl made in start, or over an
 * AuthModel or SearchModel on the matching Shop service, and attaches a FakeView subclass that
 * records calls as strings. It then triggers work and waits with Shop.idle until an expected
 * string appears. Results are read back from the presenter, from singleton metadata objects such
 * as HomeMetadata and KioskMetadata, or from lists the view filled. JUnit makes a new instance per
 * test, so the bus and context fields are fresh each time, while the metadata singletons are not.
 */
package com.valvilia.nu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;
import com.valvilia.nu.Shop;
import com.valvilia.nu.data.entity.BundleDetailEntity;
import com.valvilia.nu.data.entity.FolderEntity;
import com.valvilia.nu.data.entity.IssuesEntityNew;
import com.valvilia.nu.data.entity.MagazineDetailEntityNew1;
import com.valvilia.nu.data.model.auth.AuthModel;
import com.valvilia.nu.data.model.magazine.MagazineModel;
import com.valvilia.nu.data.model.search.SearchModel;
import com.valvilia.nu.data.network.request.PurchaseIssueRequest;
import com.valvilia.nu.data.network.request.RegisterRequest;
import com.valvilia.nu.data.repository.MagazineRepositoryImpl;
import com.valvilia.nu.data.repository.dataSource.DbMagazineDataSource;
import com.valvilia.nu.events.ChangeCategoryKioskEvent;
import com.valvilia.nu.events.RxEventBus;
import com.valvilia.nu.events.UpdateKioskEvent;
import com.valvilia.nu.events.UpdateMyMagazinesEvent;
import com.valvilia.nu.ui.auth.login.LoginContract;
import com.valvilia.nu.ui.auth.login.LoginPresenter;
import com.valvilia.nu.ui.auth.registration.RegistrationContract;
import com.valvilia.nu.ui.auth.registration.RegistrationPresenter;
import com.valvilia.nu.ui.base.BaseContract;
import com.valvilia.nu.ui.bibliothek.BibliothekContract;
import com.valvilia.nu.ui.bibliothek.BibliothekPresenter;
import com.valvilia.nu.ui.bibliothek.single.BibliotheekSingleMetadata;
import com.valvilia.nu.ui.bibliothek.single.BibliothekSingleContract;
import com.valvilia.nu.ui.bibliothek.single.BibliothekSinglePresenter;
import com.valvilia.nu.ui.home.HomeContract;
import com.valvilia.nu.ui.home.HomeMetadata;
import com.valvilia.nu.ui.home.HomePresenter;
import com.valvilia.nu.ui.kiosk.KioskContract;
import com.valvilia.nu.ui.kiosk.KioskMetadata;
import com.valvilia.nu.ui.kiosk.KioskPresenter;
import com.valvilia.nu.ui.magazineDetail.MagazineDetailContract;
import com.valvilia.nu.ui.magazineDetail.MagazineDetailPresenter;
import com.valvilia.nu.ui.main.MainContract;
import com.valvilia.nu.ui.main.MainPresenter;
import com.valvilia.nu.ui.myMagazines.MyMagazinesContract;
import com.valvilia.nu.ui.myMagazines.MyMagazinesPresenter;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each presenter with its real models and repository, against the shop stand-in and the database,
 * hands what they answer to its view.
 */
@RunWith(RobolectricTestRunner.class)
public class PresentersTest {
    /**
     * Robolectric's application context, handed to the login and registration presenters and used
     * to build the EditText and CheckBox widgets the tests feed them.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Posting to this bus is how the kiosk and my-magazines tests reach presenters that were given
     * it. A presenter built on another bus would not see these events.
     */
    private final RxEventBus bus = new RxEventBus();
    /**
     * Rebuilt in start before every test and shared with the repository below, so presenter and
     * repository see the same model.
     */
    private MagazineModel magazineModel;
    private MagazineRepositoryImpl repository;

    /** Records what a presenter calls on its view. */
    static class FakeView implements BaseContract.View {
        /**
         * Every recorded call in arrival order, duplicates kept; await only tests membership, so
         * the order is never asserted.
         */
        final List<String> calls = new ArrayList<>();

        /**
         * Both overloads record the same "message " prefix. The int form records the resource
         * number itself, not resolved text, so tests match server messages through the String
         * form.
         */
        public void showMessage(String message) { calls.add("message " + message); }
        public void showMessage(int message) { calls.add("message " + message); }
        /**
         * Progress calls are ignored and never recorded, so no test can wait on them.
         */
        public void showProgress(Object tag, String message) { }
        public void hideProgress(Object tag) { }
        public Context requireContext() { return RuntimeEnvironment.getApplication(); }
        public void showMyMagazines() { calls.add("showMyMagazines"); }
        public void onLoadMore(int size, int sizeNew) { calls.add("onLoadMore"); }
        public void showSearchList() { calls.add("showSearchList"); }
        public void showBibliothekSingle() { calls.add("showBibliothekSingle"); }
        /**
         * Client-side validation failures arrive here, as "validate " followed by the message the
         * presenter chose.
         */
        public void onValidate(String msg) { calls.add("validate " + msg); }

        /**
         * Returns once a recorded entry equals call exactly; a misspelt expectation keeps
         * Shop.idle waiting instead of failing an assert.
         */
        void await(String call) {
            Shop.idle(() -> calls.contains(call));
        }
    }

    @Before
    public void start() throws Exception {
        // Prefs are cleared after Shop.start so a token stored by an earlier test cannot make a
        // presenter act as logged in. The model and repository are built after both steps, from
        // the Shop fields as they stand then.
        Shop.start();
        Shop.prefs.clear();
        magazineModel = new MagazineModel(Shop.magazines, Shop.prefs);
        repository = new MagazineRepositoryImpl(new DbMagazineDataSource(), magazineModel);
    }

    /**
     * Registers a customer with a fixed name and password and empty optional fields, then buys one
     * issue for appstoreId with the new token. blockingGet makes each call finish first, because
     * the purchase needs that token. The token is kept under "token" in prefs, the key the login
     * test reads back, so presenters built afterwards see a logged-in customer.
     */
    private String loginAsBuyerOf(String email, String appstoreId) {
        String token = Shop.auth.register(new RegisterRequest(email, "Cor", "Vos", "Geheim123", "", "", "", "", "")).blockingGet().getToken();
        Shop.purchase.buyIssue(new PurchaseIssueRequest("com.valvilia.nu", "play", appstoreId, token)).blockingGet();
        Shop.prefs.putObject("token", token, String.class);
        return token;
    }

    @Test
    public void loginKeepsTheTokenAndAWrongPasswordShowsTheServersMessage() {
        Shop.auth.register(new RegisterRequest("dirk@example.nl", "Dirk", "Bos", "Geheim123", "", "", "", "", "")).blockingGet();
        class View extends FakeView implements LoginContract.View {
            public void onLoginSuccess(String email) { calls.add("success " + email); }
        }
        View view = new View();
        LoginPresenter presenter = new LoginPresenter(context, new AuthModel(Shop.auth), Shop.prefs);
        presenter.attachToView(view);

        presenter.validateLoginInput("dirk@example.nl", "Fout");
        view.await("message Wrong e-mail address or password");
        presenter.validateLoginInput("dirk", "Geheim123");
        view.await("validate Het e-mailadres is niet juist");
        presenter.validateLoginInput("dirk@example.nl", "Geheim123");
        view.await("success dirk@example.nl");
        // Prefs were cleared in start, so a 36-character token here can only have been written by
        // the presenter's successful login.
        assertEquals(36, Shop.prefs.getObject("token", String.class).length());
    }

    @Test
    public void registrationOfAValidFormLogsTheCustomerIn() {
        class View extends FakeView implements RegistrationContract.View {
            public void onRegisterSuccess() { calls.add("registered"); }
            public void onLoginSuccess() { calls.add("logged in"); }
        }
        View view = new View();
        RegistrationPresenter presenter = new RegistrationPresenter(context, new AuthModel(Shop.auth), Shop.prefs);
        presenter.attachToView(view);
        // A new CheckBox is unchecked, and the one box fills all three checkbox parameters.
        CheckBox box = new CheckBox(context);

        presenter.validateRegisterInput("eva@example.nl", "Eva", "Kok", "geheim12", "", "", "", "", box, box, box);
        view.await("validate Het wachtwoord moet letters en cijfers bevatten");
        presenter.validateRegisterInput("eva@example.nl", "Eva", "Kok", "Geheim12", "Straat 2", "1234 AB", "Utrecht", "06", box, box, box);
        view.await("registered");
        assertTrue(Shop.prefs.has("token"));
    }

    @Test
    public void homeFillsItsBlocksAndTheCustomersMagazines() {
        loginAsBuyerOf("fred@example.nl", "tuin_201");
        class View extends FakeView implements HomeContract.View {
            /**
             * The three-argument onLoadMore belongs to HomeContract and is ignored; FakeView's
             * two-argument one still records.
             */
            public void onLoadMore(int size, int sizeNew, int type) { }
            public void showBlocks() { calls.add("showBlocks"); }
            public void hideMyMagazines() { calls.add("hideMyMagazines"); }
        }
        View view = new View();
        HomePresenter presenter = new HomePresenter(repository, magazineModel, Shop.prefs);
        presenter.attachToView(view);

        presenter.getMagazines();
        view.await("showBlocks");
        view.await("showMyMagazines");
        assertEquals("Autoblad", HomeMetadata.INSTANCE.getListKiosk().get(0).getName());
        assertEquals("Voordeelpakket", HomeMetadata.INSTANCE.getListPakketten().get(0).getName());
        // The expected names and their order are exact, so a change in sorting or in which
        // magazines count as the customer's fails here.
        assertEquals(List.of("Computer Gratis", "Tuin en Wonen"), HomeMetadata.INSTANCE.getListMyMagazines().stream().map(m -> m.getName()).collect(Collectors.toList()));
    }

    @Test
    public void kioskShowsItsMagazinesByCategoryAndSearches() {
        class View extends FakeView implements KioskContract.View {
            /**
             * Records the kiosk list size at the moment of the call, so await can tell the full
             * load ("showKiosk 2") from the filtered one ("showKiosk 1").
             */
            public void showKiosk() { calls.add("showKiosk " + KioskMetadata.INSTANCE.getListKiosk().size()); }
            public void onSearchClear() { calls.add("onSearchClear"); }
            public void onSearchOpen() { calls.add("onSearchOpen"); }
        }
        View view = new View();
        KioskPresenter presenter = new KioskPresenter(magazineModel, new SearchModel(Shop.search), bus);
        presenter.attachToView(view);
        // KioskMetadata is a singleton that outlives the test, so loaded is reset to make observe
        // fetch again.
        KioskMetadata.INSTANCE.setLoaded(false);

        presenter.observe();
        view.await("showKiosk 2");
        // Changing category through the bus narrows the kiosk from two magazines to the single
        // "Wonen/Tuinen" one.
        bus.post(new ChangeCategoryKioskEvent("Wonen/Tuinen"));
        view.await("showKiosk 1");
        assertEquals("Tuin en Wonen", KioskMetadata.INSTANCE.getListKiosk().get(0).getName());

        EditText field = new EditText(context);
        field.setText("auto");
        // The search reads its term from the EditText, so "auto" must be set before posting.
        bus.post(new UpdateKioskEvent(field, "search"));
        view.await("showSearchList");
        assertEquals("Autoblad", KioskMetadata.INSTANCE.getSearchList().get(0).getName());
        // Puts the shared category back to the first one, so what runs after starts unfiltered.
        KioskMetadata.INSTANCE.setCategory(KioskMetadata.INSTANCE.getCategories().get(0));
    }

    @Test
    public void mainPresenterKnowsTheLoginsAndForgetsThemOnLogOut() {
        MainPresenter presenter = new MainPresenter(Shop.prefs, repository, magazineModel, bus);
        class View extends FakeView implements MainContract.View { }
        presenter.attachToView(new View());
        String token = loginAsBuyerOf("gert@example.nl", "autoblad_102");
        List<List<String>> tokens = new ArrayList<>();

        // The asserts follow with no Shop.idle, so the test expects each callback to have run by
        // the time getTokens returns. Each call appends its list to tokens: index 0 holds the list
        // before removeAllTokens, index 1 the list after.
        presenter.getTokens(list -> { tokens.add(list); return kotlin.Unit.INSTANCE; });
        presenter.removeAllTokens();
        presenter.getTokens(list -> { tokens.add(list); return kotlin.Unit.INSTANCE; });

        assertEquals(1, tokens.get(0).size());
        // contains, not equals: the stored entry only has to include the token.
        assertTrue(tokens.get(0).get(0).contains(token));
        assertTrue(tokens.get(1).isEmpty());
    }

    @Test
    public void myMagazinesShowsTheBoughtIssuesAndSearchesThem() {
        loginAsBuyerOf("hans@example.nl", "autoblad_102");
        MyMagazinesPresenter presenter = new MyMagazinesPresenter(bus, repository, magazineModel, Shop.prefs);
        class View extends FakeView implements MyMagazinesContract.View {
            public void onSearchMyMagazinesClear() { }
            public void onSearchMyMagazinesOpen() { }
        }
        View view = new View();
        presenter.attachToView(view);

        presenter.observe();
        view.await("showMyMagazines");
        // getListKioskFull is read right after the await; showMyMagazines is taken as the sign the
        // list is filled.
        MagazineDetailEntityNew1 magazine = presenter.getListKioskFull().get(0);
        assertEquals("102", magazine.getIssues().get(0).getId());
        EditText field = new EditText(context);
        field.setText("tuin");
        bus.post(new UpdateMyMagazinesEvent(field, "search"));
        view.await("showSearchList");
        assertTrue(presenter.getSearchList().isEmpty());
    }

    /**
     * Builds a bare issue with the given id and a fixed name, enough for the folder tests to save
     * and find it again.
     */
    private IssuesEntityNew issue(String id) {
        IssuesEntityNew issue = new IssuesEntityNew();
        issue.setId(id);
        issue.setName("Autoblad");
        return issue;
    }

    @Test
    public void bibliothekShowsItsFoldersAndTheIssuesKeptInOne() {
        FolderEntity folder = new FolderEntity("Auto");
        repository.setBibliotheek(folder);
        repository.saveIssueToBibliothek(folder.getId(), issue("101"));
        List<List<IssuesEntityNew>> shown = new ArrayList<>();
        class View extends FakeView implements BibliothekContract.View {
            public void showItems() { calls.add("showItems"); }
            /**
             * Collects every list the presenter pushes; the test checks the first one.
             */
            public void updateList(List<IssuesEntityNew> list) { shown.add(list); }
            public void onFolderAdded() { }
            public void onFolderChanged(int pos) { }
            public void onFolderRemoved(int pos) { }
        }
        View view = new View();
        BibliothekPresenter presenter = new BibliothekPresenter(repository, magazineModel);
        presenter.attachToView(view);

        presenter.loadItems();
        view.await("showItems");
        // The last item is checked, not the first, so folders already in the items cannot break
        // the test.
        assertEquals("Auto", presenter.getItems().get(presenter.getItems().size() - 1).getName());
        presenter.observe(folder.getId());
        view.await("showBibliothekSingle");
        assertEquals("101", shown.get(0).get(0).getId());
    }

    @Test
    public void bibliothekSingleShowsTheFoldersIssuesAndDeletesOne() {
        FolderEntity folder = new FolderEntity("Tuin");
        repository.setBibliotheek(folder);
        repository.saveIssueToBibliothek(folder.getId(), issue("201"));
        // The single presenter takes its folder from the shared BibliotheekSingleMetadata
        // singleton, so the id must be set before observe.
        BibliotheekSingleMetadata.INSTANCE.setId(folder.getId());
        class View extends FakeView implements BibliothekSingleContract.View { }
        View view = new View();
        BibliothekSinglePresenter presenter = new BibliothekSinglePresenter(repository);
        presenter.attachToView(view);

        presenter.observe();
        view.await("showBibliothekSingle");
        assertEquals("201", presenter.getListKiosk().get(0).getId());
        presenter.deleteIssueFromFolder(presenter.getListKiosk().get(0));
        // Checked right after the delete with no wait, so the presenter must drop the issue from
        // its list before deleteIssueFromFolder returns.
        assertTrue(presenter.getListKiosk().isEmpty());
    }

    @Test
    public void magazineDetailShowsAMagazinesIssuesOrAPackage() {
        List<Object> shown = new ArrayList<>();
        class View extends FakeView implements MagazineDetailContract.View {
            public void showMagazine(BundleDetailEntity detailEntity) { shown.add(detailEntity); }
            public void showMagazine(MagazineDetailEntityNew1 magazine) { shown.add(magazine); }
        }
        MagazineDetailPresenter presenter = new MagazineDetailPresenter(magazineModel, repository, bus);
        presenter.attachToView(new View());

        presenter.getMagazine("1", false);
        Shop.idle(() -> shown.size() == 1);
        presenter.getMagazine("1", true);
        Shop.idle(() -> shown.size() == 2);
        assertEquals(2, ((MagazineDetailEntityNew1) shown.get(0)).getIssues().size());
        assertEquals("Voordeelpakket", ((BundleDetailEntity) shown.get(1)).getName());
    }
}
