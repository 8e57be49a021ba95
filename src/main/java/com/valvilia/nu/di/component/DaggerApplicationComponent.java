/*
 * Builds and holds the app's object graph with Dagger: an application-wide component and a
 * presentation sub-component. The application component's cached providers create the preferences,
 * networking stack, API services, magazine repository and event bus, and the sub-component fills
 * the injected fields of activities and fragments. The outer Builder must receive an
 * ApplicationModule before build(), after which initialize() wires the providers in dependency
 * order. Each plusPresentationComponent() call yields a builder for a new
 * PresentationComponentImpl, an inner class that reads the outer providers directly, so cached
 * objects are shared by every screen injected through it. Presenters and models are built anew on
 * each injection, while providers wrapped in DoubleCheck return one instance per application
 * component.
 */
package com.valvilia.nu.di.component;

import android.content.Context;

import com.google.gson.Gson;
import com.valvilia.nu.App;
import com.valvilia.nu.data.model.auth.AuthModel;
import com.valvilia.nu.data.model.auth.AuthService;
import com.valvilia.nu.data.model.magazine.MagazineDetailService;
import com.valvilia.nu.data.model.magazine.MagazineModel;
import com.valvilia.nu.data.model.magazine.MagazineModel_Factory;
import com.valvilia.nu.data.model.search.SearchModel;
import com.valvilia.nu.data.model.search.SearchService;
import com.valvilia.nu.data.preference.PreferenceManager;
import com.valvilia.nu.data.purchase.PurchaseModel;
import com.valvilia.nu.data.purchase.PurchaseService;
import com.valvilia.nu.data.repository.MagazineRepositoryImpl;
import com.valvilia.nu.data.repository.MagazineRepositoryImpl_Factory;
import com.valvilia.nu.data.repository.dataSource.DbMagazineDataSource;
import com.valvilia.nu.data.repository.dataSource.DbMagazineDataSource_Factory;
import com.valvilia.nu.di.module.ApiModule;
import com.valvilia.nu.di.module.ApiModule_ProvideApiClientFactory;
import com.valvilia.nu.di.module.ApiModule_ProvideAuthServiceFactory;
import com.valvilia.nu.di.module.ApiModule_ProvideMagazineDetailServiceFactory;
import com.valvilia.nu.di.module.ApiModule_ProvidePurchaseServiceFactory;
import com.valvilia.nu.di.module.ApiModule_ProvideSearchServiceFactory;
import com.valvilia.nu.di.module.ApplicationModule;
import com.valvilia.nu.di.module.ApplicationModule_ProvideApplicationContextFactory;
import com.valvilia.nu.di.module.ApplicationModule_ProvideApplicationFactory;
import com.valvilia.nu.di.module.NetworkModule;
import com.valvilia.nu.di.module.NetworkModule_ProvideGsonFactory;
import com.valvilia.nu.di.module.NetworkModule_ProvideHttpCacheFactory;
import com.valvilia.nu.di.module.NetworkModule_ProvideHttpClientFactory;
import com.valvilia.nu.di.module.PresentationModule;
import com.valvilia.nu.di.module.PresentationModule_ProvideDialogFactory;
import com.valvilia.nu.di.module.UtilModule;
import com.valvilia.nu.di.module.UtilModule_ProvideRxEventBusFactory;
import com.valvilia.nu.di.module.UtilModule_ProvideSharedPreferencesFactory;
import com.valvilia.nu.events.RxEventBus;
import com.valvilia.nu.ui.ActivityWebView;
import com.valvilia.nu.ui.auth.login.LoginActivity;
import com.valvilia.nu.ui.auth.login.LoginActivity_MembersInjector;
import com.valvilia.nu.ui.auth.login.LoginPresenter;
import com.valvilia.nu.ui.auth.registration.RegistrationActivity;
import com.valvilia.nu.ui.auth.registration.RegistrationActivity_MembersInjector;
import com.valvilia.nu.ui.auth.registration.RegistrationPresenter;
import com.valvilia.nu.ui.auth.signUpThanks.SignUpThanksActivity;
import com.valvilia.nu.ui.base.BaseActivity_MembersInjector;
import com.valvilia.nu.ui.base.BaseMagazineFragment;
import com.valvilia.nu.ui.base.BaseMagazineFragment_MembersInjector;
import com.valvilia.nu.ui.base.BaseMagazinePresenter;
import com.valvilia.nu.ui.base.DialogProvider;
import com.valvilia.nu.ui.base.inject.BaseInjectActivity_MembersInjector;
import com.valvilia.nu.ui.base.inject.BaseInjectFragment_MembersInjector;
import com.valvilia.nu.ui.bibliothek.BibliothekFragment;
import com.valvilia.nu.ui.bibliothek.BibliothekFragment_MembersInjector;
import com.valvilia.nu.ui.bibliothek.BibliothekPresenter;
import com.valvilia.nu.ui.bibliothek.single.BibliothekSingleFragment;
import com.valvilia.nu.ui.bibliothek.single.BibliothekSingleFragment_MembersInjector;
import com.valvilia.nu.ui.bibliothek.single.BibliothekSinglePresenter;
import com.valvilia.nu.ui.home.HomeFragment;
import com.valvilia.nu.ui.home.HomeFragment_MembersInjector;
import com.valvilia.nu.ui.home.HomePresenter;
import com.valvilia.nu.ui.info.InfoFragment;
import com.valvilia.nu.ui.info.InfoFragment_MembersInjector;
import com.valvilia.nu.ui.info.InfoPresenter;
import com.valvilia.nu.ui.info.pageInfo.PageInfoFragment;
import com.valvilia.nu.ui.info.pageInfo.PageInfoFragment_MembersInjector;
import com.valvilia.nu.ui.kiosk.KioskFragment;
import com.valvilia.nu.ui.kiosk.KioskFragment_MembersInjector;
import com.valvilia.nu.ui.kiosk.KioskPresenter;
import com.valvilia.nu.ui.load_magazine.LoadMagazineFragment;
import com.valvilia.nu.ui.load_magazine.LoadMagazineFragment_MembersInjector;
import com.valvilia.nu.ui.load_magazine.LoadMagazinePresenter;
import com.valvilia.nu.ui.magazineDetail.IssueDetailsFragment;
import com.valvilia.nu.ui.magazineDetail.IssueDetailsFragment_MembersInjector;
import com.valvilia.nu.ui.magazineDetail.MagazineDetailFragment;
import com.valvilia.nu.ui.magazineDetail.MagazineDetailFragment_MembersInjector;
import com.valvilia.nu.ui.magazineDetail.MagazineDetailPresenter;
import com.valvilia.nu.ui.main.MainActivity;
import com.valvilia.nu.ui.main.MainActivity_MembersInjector;
import com.valvilia.nu.ui.main.MainPresenter;
import com.valvilia.nu.ui.myMagazines.MyMagazinesFragment;
import com.valvilia.nu.ui.myMagazines.MyMagazinesFragment_MembersInjector;
import com.valvilia.nu.ui.myMagazines.MyMagazinesPresenter;
import com.valvilia.nu.ui.pdfReader.PdfReaderActivity;
import com.valvilia.nu.ui.pdfReader.PdfReaderActivity_MembersInjector;
import com.valvilia.nu.ui.pdfReader.PdfReaderPresenter;
import com.valvilia.nu.ui.preview.PreviewFragment;
import com.valvilia.nu.ui.preview.PreviewFragment_MembersInjector;
import com.valvilia.nu.ui.preview.PreviewPresenter;
import com.valvilia.nu.ui.settings.SettingsFragment;
import com.valvilia.nu.ui.settings.SettingsFragment_MembersInjector;
import com.valvilia.nu.ui.splash.SplashActivity;
import com.valvilia.nu.ui.splash.SplashActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Every Provider field except magazineModelProvider is wrapped in DoubleCheck, which runs the
 * underlying factory on the first get() and returns that same object afterwards; so "one instance"
 * here means one per DaggerApplicationComponent object.
 */
@SuppressWarnings({"deprecation", "unused", "ConstantConditions"})
public final class DaggerApplicationComponent implements ApplicationComponent {
  // Supplies the App from ApplicationModule; its only consumer in initialize() is the HTTP cache
  // factory, while the preferences use the separate Context provider.
  private Provider<App> provideApplicationProvider;

  private Provider<Context> provideApplicationContextProvider;

  // One Gson is passed to both the preference manager factory and the Retrofit factory, so both
  // use the very same instance.
  private Provider<Gson> provideGsonProvider;

  // Despite the "SharedPreferences" in its name it yields a PreferenceManager, built from the
  // application Context and Gson; it feeds the HTTP client, most presenters and many injected
  // fields.
  private Provider<PreferenceManager> provideSharedPreferencesProvider;

  private Provider<Cache> provideHttpCacheProvider;

  // Built from the preference manager and the HTTP cache, so both must be assigned earlier in
  // initialize().
  private Provider<OkHttpClient> provideHttpClientProvider;

  // The single Retrofit instance from which the auth, magazine detail, search and purchase
  // services are all created.
  private Provider<Retrofit> provideApiClientProvider;

  private Provider<AuthService> provideAuthServiceProvider;

  private Provider<DbMagazineDataSource> dbMagazineDataSourceProvider;

  private Provider<MagazineDetailService> provideMagazineDetailServiceProvider;

  // Held as the bare MagazineModel_Factory rather than wrapped in DoubleCheck, so it is not
  // cached; it is passed only to the repository factory, while presenters get their models from
  // getMagazineModel() instead.
  private MagazineModel_Factory magazineModelProvider;

  // Cached, so every presenter that takes the repository shares one MagazineRepositoryImpl, built
  // from the database data source and magazineModelProvider.
  private Provider<MagazineRepositoryImpl> magazineRepositoryImplProvider;

  // One bus per component; the same object reaches each activity, fragment and presenter that
  // takes an RxEventBus, including both the base-class and subclass bus fields on magazine
  // fragments.
  private Provider<RxEventBus> provideRxEventBusProvider;

  private Provider<SearchService> provideSearchServiceProvider;

  private Provider<PurchaseService> providePurchaseServiceProvider;

  // Reached only from Builder.build(), which has already checked that an ApplicationModule was
  // supplied, so initialize() can read builder.applicationModule without a null check.
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Builds a new MagazineModel on each call, reusing the cached detail service and preference
  // manager. Example: injecting MyMagazinesFragment calls this twice, once for the base presenter
  // and once for the subclass presenter, so the two presenters hold different MagazineModel
  // objects around the same service.
  private MagazineModel getMagazineModel() {
    return new MagazineModel(provideMagazineDetailServiceProvider.get(), provideSharedPreferencesProvider.get());
  }

  // Assignments run in dependency order: each factory receives provider fields as they stand at
  // that moment, so a field must be set before any line that passes it; moving, say, the Gson line
  // below the preferences line would hand a null provider to the preferences factory.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationContextFactory.create(
                builder.applicationModule));
    this.provideGsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create());
    // Depends on the Context and Gson providers assigned just above.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            UtilModule_ProvideSharedPreferencesFactory.create(
                provideApplicationContextProvider, provideGsonProvider));
    // Taken from the same ApplicationModule as the Context provider but kept separate, since the
    // HTTP cache factory asks for the App type.
    this.provideApplicationProvider =
        DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule));
    // Needs the App provider from the previous step; the cache in turn is one input to the HTTP
    // client below.
    this.provideHttpCacheProvider =
        DoubleCheck.provider(NetworkModule_ProvideHttpCacheFactory.create(provideApplicationProvider));
    this.provideHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideHttpClientFactory.create(
                provideSharedPreferencesProvider, provideHttpCacheProvider));
    // Combines the cached HTTP client and Gson, so the resulting Retrofit is built once and
    // carries that single client.
    this.provideApiClientProvider =
        DoubleCheck.provider(
            ApiModule_ProvideApiClientFactory.create(provideHttpClientProvider, provideGsonProvider));
    // The four API services, this one included, are each created from the same cached Retrofit and
    // then cached themselves.
    this.provideAuthServiceProvider =
        DoubleCheck.provider(ApiModule_ProvideAuthServiceFactory.create(provideApiClientProvider));
    // Takes no inputs, so its position only matters relative to the repository that consumes it.
    this.dbMagazineDataSourceProvider =
        DoubleCheck.provider(DbMagazineDataSource_Factory.create());
    this.provideMagazineDetailServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideMagazineDetailServiceFactory.create(provideApiClientProvider));
    this.magazineModelProvider =
        MagazineModel_Factory.create(
            provideMagazineDetailServiceProvider, provideSharedPreferencesProvider);
    // Must follow both the data source and magazineModelProvider, which it takes as inputs.
    this.magazineRepositoryImplProvider =
        DoubleCheck.provider(
            MagazineRepositoryImpl_Factory.create(
                dbMagazineDataSourceProvider, magazineModelProvider));
    // The bus and the search and purchase services have no ordering ties with the repository;
    // since initialize() runs in the constructor they all exist before any sub-component injects
    // them.
    this.provideRxEventBusProvider =
        DoubleCheck.provider(UtilModule_ProvideRxEventBusFactory.create());
    this.provideSearchServiceProvider =
        DoubleCheck.provider(ApiModule_ProvideSearchServiceFactory.create(provideApiClientProvider));
    this.providePurchaseServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvidePurchaseServiceFactory.create(provideApiClientProvider));
  }

  @Override
  public void inject(App app) {
  }

  // Returns a fresh builder on each call; as an inner class it builds a sub-component that reads
  // this component's providers. Its presentationModule must be set before build().
  @Override
  public PresentationComponent.Builder plusPresentationComponent() {
    return new PresentationComponentBuilder();
  }

  // Static builder for the outer component; only applicationModule is required, as it is the only
  // module whose instance is read in initialize().
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    /**
     * Fails with IllegalStateException naming ApplicationModule when applicationModule(...) was
     * never called, instead of constructing a component that would pass null into the context and
     * application factories.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * Rejects null through Preconditions.checkNotNull, so the later null check in build() only
     * catches the case where this method was never called.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * The module is null-checked and then dropped; its factories in initialize() are created
     * without a module instance, so passing one changes nothing. The same holds for apiModule and
     * utilModule below.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    @Deprecated
    public Builder apiModule(ApiModule apiModule) {
      Preconditions.checkNotNull(apiModule);
      return this;
    }

    @Deprecated
    public Builder utilModule(UtilModule utilModule) {
      Preconditions.checkNotNull(utilModule);
      return this;
    }
  }

  // Collects the PresentationModule for one sub-component; it is non-static, so each builder
  // belongs to the component that created it.
  private final class PresentationComponentBuilder implements PresentationComponent.Builder {
    private PresentationModule presentationModule;

    @Override
    public PresentationComponent build() {
      // Same rule as the outer builder: the presentation module is the only required input and
      // must be supplied first.
      if (presentationModule == null) {
        throw new IllegalStateException(PresentationModule.class.getCanonicalName() + " must be set");
      }
      return new PresentationComponentImpl(this);
    }

    @Override
    public PresentationComponentBuilder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }
  }

  // Fills screen fields. It owns only the dialog provider and reaches the outer component's fields
  // for everything else, so cached objects are shared across all sub-components of one
  // DaggerApplicationComponent, while the dialog is cached per sub-component.
  private final class PresentationComponentImpl implements PresentationComponent {

    /**
     * Cached within this sub-component: every activity and fragment injected through the same
     * PresentationComponentImpl receives the same DialogProvider, but a new sub-component builds
     * its own.
     */
    private Provider<DialogProvider> provideDialogProvider;

    private PresentationComponentImpl(PresentationComponentBuilder builder) {
      initialize(builder);
    }

    /**
     * New AuthModel per call around the cached AuthService; login and registration presenters
     * therefore never share a model.
     */
    private AuthModel getAuthModel() {
      return new AuthModel(provideAuthServiceProvider.get());
    }

    /**
     * Fresh presenter on each injection, built from the application Context, a new AuthModel and
     * the shared preference manager.
     */
    private LoginPresenter getLoginPresenter() {
      return new LoginPresenter(provideApplicationContextProvider.get(), getAuthModel(), provideSharedPreferencesProvider.get());
    }

    private RegistrationPresenter getRegistrationPresenter() {
      return new RegistrationPresenter(provideApplicationContextProvider.get(), getAuthModel(), provideSharedPreferencesProvider.get());
    }

    /**
     * Combines the shared repository with a new MagazineModel; two HomeFragment injections give
     * two presenters and two models but one repository.
     */
    private HomePresenter getHomePresenter() {
      return new HomePresenter(magazineRepositoryImplProvider.get(), getMagazineModel(), provideSharedPreferencesProvider.get());
    }

    /**
     * Passes preferences, repository, a new magazine model and the shared bus, in the order the
     * MainPresenter constructor takes them.
     */
    private MainPresenter getMainPresenter() {
      return new MainPresenter(provideSharedPreferencesProvider.get(), magazineRepositoryImplProvider.get(), getMagazineModel(), provideRxEventBusProvider.get());
    }

    private MagazineDetailPresenter getMagazineDetailPresenter() {
      return new MagazineDetailPresenter(getMagazineModel(), magazineRepositoryImplProvider.get(), provideRxEventBusProvider.get());
    }

    /**
     * New SearchModel per call around the cached SearchService; only the kiosk presenter uses it.
     */
    private SearchModel getSearchModel() {
      return new SearchModel(provideSearchServiceProvider.get());
    }

    private KioskPresenter getKioskPresenter() {
      return new KioskPresenter(getMagazineModel(), getSearchModel(), provideRxEventBusProvider.get());
    }

    /**
     * New PurchaseModel per call around the cached PurchaseService; used by the preview presenter
     * and injected straight into IssueDetailsFragment.
     */
    private PurchaseModel getPurchaseModel() {
      return new PurchaseModel(providePurchaseServiceProvider.get());
    }

    private PreviewPresenter getPreviewPresenter() {
      return new PreviewPresenter(getPurchaseModel(), provideRxEventBusProvider.get());
    }

    /**
     * Needs only the application Context, no model or repository.
     */
    private InfoPresenter getInfoPresenter() {
      return new InfoPresenter(provideApplicationContextProvider.get());
    }

    /**
     * Built for every fragment that passes through BaseMagazineFragment's injector, alongside any
     * presenter the subclass has; each call adds another new MagazineModel.
     */
    private BaseMagazinePresenter getBaseMagazinePresenter() {
      return new BaseMagazinePresenter(magazineRepositoryImplProvider.get(), getMagazineModel(), provideRxEventBusProvider.get(), provideSharedPreferencesProvider.get());
    }

    private MyMagazinesPresenter getMyMagazinesPresenter() {
      return new MyMagazinesPresenter(provideRxEventBusProvider.get(), magazineRepositoryImplProvider.get(), getMagazineModel(), provideSharedPreferencesProvider.get());
    }

    private BibliothekPresenter getBibliothekPresenter() {
      return new BibliothekPresenter(magazineRepositoryImplProvider.get(), getMagazineModel());
    }

    /**
     * Unlike the other magazine presenters it gets only the repository, no MagazineModel.
     */
    private BibliothekSinglePresenter getBibliothekSinglePresenter() {
      return new BibliothekSinglePresenter(magazineRepositoryImplProvider.get());
    }

    /**
     * Needs only the shared bus.
     */
    private LoadMagazinePresenter getLoadMagazinePresenter() {
      return new LoadMagazinePresenter(provideRxEventBusProvider.get());
    }

    /**
     * Runs from the constructor, so the dialog provider exists before any inject call.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PresentationComponentBuilder builder) {
      this.provideDialogProvider =
          DoubleCheck.provider(
              PresentationModule_ProvideDialogFactory.create(builder.presentationModule));
    }

    /**
     * Each public inject overload delegates to the matching private injector; Java picks the
     * overload from the static type of the argument, so a fragment passed as BaseMagazineFragment
     * gets only the base fields.
     */
    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    @Override
    public void inject(RegistrationActivity activity) {
      injectRegistrationActivity(activity);
    }

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    @Override
    public void inject(SignUpThanksActivity activity) {

    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public void inject(MagazineDetailFragment fragment) {
      injectMagazineDetailFragment(fragment);
    }

    @Override
    public void inject(KioskFragment fragment) {
      injectKioskFragment(fragment);
    }

    @Override
    public void inject(PreviewFragment fragment) {
      injectPreviewFragment(fragment);
    }

    @Override
    public void inject(InfoFragment fragment) {
      injectInfoFragment(fragment);
    }

    @Override
    public void inject(PageInfoFragment fragment) {
      injectPageInfoFragment(fragment);
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    @Override
    public void inject(PdfReaderActivity activity) {
      injectPdfReaderActivity(activity);
    }

    @Override
    public void inject(MyMagazinesFragment fragment) {
      injectMyMagazinesFragment(fragment);
    }

    @Override
    public void inject(BibliothekFragment fragment) {
      injectBibliothekFragment(fragment);
    }

    @Override
    public void inject(BibliothekSingleFragment fragment) {
      injectBibliothekSingleFragment(fragment);
    }

    @Override
    public void inject(BaseMagazineFragment fragment) {
      injectBaseMagazineFragment(fragment);
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    @Override
    public void inject(LoadMagazineFragment fragment) {
      injectLoadMagazineFragment(fragment);
    }

    @Override
    public void inject(IssueDetailsFragment fragment) {
      injectIssueDetailsFragment(fragment);
    }

    /**
     * Fields are set base class first, then subclass. The preference manager is requested twice,
     * once for BaseActivity and once for LoginActivity's own prefs field, and being cached both
     * receive the same object.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseActivity_MembersInjector.injectPreferenceManager(instance, provideSharedPreferencesProvider.get());
      BaseInjectActivity_MembersInjector.injectDialog(instance, provideDialogProvider.get());
      LoginActivity_MembersInjector.injectPresenter(instance, getLoginPresenter());
      LoginActivity_MembersInjector.injectPrefs(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(ActivityWebView activityWebView) {

    }

    /**
     * Same pattern as login, with the prefs field set before the presenter.
     */
    private RegistrationActivity injectRegistrationActivity(RegistrationActivity instance) {
      BaseActivity_MembersInjector.injectPreferenceManager(instance, provideSharedPreferencesProvider.get());
      BaseInjectActivity_MembersInjector.injectDialog(instance, provideDialogProvider.get());
      RegistrationActivity_MembersInjector.injectPrefs(instance, provideSharedPreferencesProvider.get());
      RegistrationActivity_MembersInjector.injectPresenter(instance, getRegistrationPresenter());
      return instance;
    }

    /**
     * Fragments use BaseInjectFragment's injector for the dialog and prefs rather than
     * BaseActivity's, then get the home presenter and the shared bus.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      BaseInjectFragment_MembersInjector.injectDialog(instance, provideDialogProvider.get());
      BaseInjectFragment_MembersInjector.injectPrefs(instance, provideSharedPreferencesProvider.get());
      HomeFragment_MembersInjector.injectPresenter(instance, getHomePresenter());
      HomeFragment_MembersInjector.injectRxEventBus(instance, provideRxEventBusProvider.get());
      return instance;
    }

    /**
     * The preferences are set twice (base and own field) and the bus once, plus a fresh
     * MainPresenter that holds the same bus and preferences.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectPreferenceManager(instance, provideSharedPreferencesProvider.get());
      BaseInjectActivity_MembersInjector.injectDialog(instance, provideDialogProvider.get());
      MainActivity_MembersInjector.injectPrefs(instance, provideSharedPreferencesProvider.get());
      MainActivity_MembersInjector.injectRxEventBus(instance, provideRxEventBusProvider.get());
      MainActivity_MembersInjector.injectPresenter(instance, getMainPresenter());
      return instance;
    }

    /**
     * The fragment and its new presenter both end up with the same cached bus.
     */
    private MagazineDetailFragment injectMagazineDetailFragment(MagazineDetailFragment instance) {
      BaseInjectFragment_MembersInjector.injectDialog(instance, provideDialogProvider.get());
      BaseInjectFragment_MembersInjector.injectPrefs(instance, provideSharedPreferencesProvider.get());
      MagazineDetailFragment_MembersInjector.injectRxEventBus(instance, provideRxEventBusProvider.get());
      MagazineDetailFragment_MembersInjector.injectPresenter(instance, getMagazineDetailPresenter());
      return instance;
    }

    /**
     * Each injection builds a kiosk presenter with its own new MagazineModel and SearchModel.
     */
    private KioskFragment injectKioskFragment(KioskFragment instance) {
      BaseInjectFragment_MembersInjector.injectDialog(instance, provideDialogProvider.get());
      BaseInjectFragment_MembersInjector.injectPrefs(instance, provideSharedPreferencesProvider.get());
      KioskFragment_MembersInjector.injectRxEventBus(instance, provideRxEventBusProvider.get());
      KioskFragment_MembersInjector.injectPresenter(instance, getKioskPresenter());
      return instance;
    }

    /**
     * The presenter receives a new PurchaseModel while the fragment gets the shared bus directly.
     */
    private PreviewFragment injectPreviewFragment(PreviewFragment instance) {
      BaseInjectFragment_MembersInjector.injectDialog(instance, provideDialogProvider.get());
      BaseInjectFragment_MembersInjector.injectPrefs(instance, provideSharedPreferencesProvider.get());
      PreviewFragment_MembersInjector.injectPresenter(instance, getPreviewPresenter());
      PreviewFragment_MembersInjector.injectRxEventBus(instance, provideRxEventBusProvider.get());
      return instance;
    }

    private InfoFragment injectInfoFragment(InfoFragment instance) {
      BaseInjectFragment_MembersInjector.injectDialog(instance, provideDialogProvider.get());
      BaseInjectFragment_MembersInjector.injectPrefs(instance, provideSharedPreferencesProvider.get());
      InfoFragment_MembersInjector.injectRxEventBus(instance, provideRxEventBusProvider.get());
      InfoFragment_MembersInjector.injectPresenter(instance, getInfoPresenter());
      return instance;
    }

    /**
     * Receives only the base fields and the bus; no presenter is built for this fragment.
     */
    private PageInfoFragment injectPageInfoFragment(PageInfoFragment instance) {
      BaseInjectFragment_MembersInjector.injectDialog(instance, provideDialogProvider.get());
      BaseInjectFragment_MembersInjector.injectPrefs(instance, provideSharedPreferencesProvider.get());
      PageInfoFragment_MembersInjector.injectRxEventBus(instance, provideRxEventBusProvider.get());
      return instance;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      BaseInjectFragment_MembersInjector.injectDialog(instance, provideDialogProvider.get());
      BaseInjectFragment_MembersInjector.injectPrefs(instance, provideSharedPreferencesProvider.get());
      // Fragments derived from BaseMagazineFragment get two presenters, each a separate instance.
      // The base one goes through injectBaseMagazinePresenter/injectBaseRxEventBus, and the
      // subclass one through its own injector where it has one.
      BaseMagazineFragment_MembersInjector.injectBaseMagazinePresenter(instance, getBaseMagazinePresenter());
      BaseMagazineFragment_MembersInjector.injectBaseRxEventBus(instance, provideRxEventBusProvider.get());
      // This is the same event bus instance that injectBaseRxEventBus set just above.
      SettingsFragment_MembersInjector.injectRxEventBus(instance, provideRxEventBusProvider.get());
      // Same cached preference manager already set as prefs by the base injector above.
      SettingsFragment_MembersInjector.injectPreferenceManager(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * The presenter is constructed directly with no arguments, so it receives nothing from the
     * graph.
     */
    private PdfReaderActivity injectPdfReaderActivity(PdfReaderActivity instance) {
      BaseActivity_MembersInjector.injectPreferenceManager(instance, provideSharedPreferencesProvider.get());
      BaseInjectActivity_MembersInjector.injectDialog(instance, provideDialogProvider.get());
      PdfReaderActivity_MembersInjector.injectPresenter(instance, new PdfReaderPresenter());
      return instance;
    }

    /**
     * Each injection builds two presenters, the base one and MyMagazinesPresenter, and so two new
     * MagazineModel objects, while both presenters share the one repository, bus and preference
     * manager.
     */
    private MyMagazinesFragment injectMyMagazinesFragment(MyMagazinesFragment instance) {
      BaseInjectFragment_MembersInjector.injectDialog(instance, provideDialogProvider.get());
      BaseInjectFragment_MembersInjector.injectPrefs(instance, provideSharedPreferencesProvider.get());
      BaseMagazineFragment_MembersInjector.injectBaseMagazinePresenter(instance, getBaseMagazinePresenter());
      BaseMagazineFragment_MembersInjector.injectBaseRxEventBus(instance, provideRxEventBusProvider.get());
      MyMagazinesFragment_MembersInjector.injectRxEventBus(instance, provideRxEventBusProvider.get());
      MyMagazinesFragment_MembersInjector.injectPresenter(instance, getMyMagazinesPresenter());
      return instance;
    }

    /**
     * Like MyMagazinesFragment, two presenters and two MagazineModel objects per injection, with
     * the bus set on both the base and subclass fields.
     */
    private BibliothekFragment injectBibliothekFragment(BibliothekFragment instance) {
      BaseInjectFragment_MembersInjector.injectDialog(instance, provideDialogProvider.get());
      BaseInjectFragment_MembersInjector.injectPrefs(instance, provideSharedPreferencesProvider.get());
      BaseMagazineFragment_MembersInjector.injectBaseMagazinePresenter(instance, getBaseMagazinePresenter());
      BaseMagazineFragment_MembersInjector.injectBaseRxEventBus(instance, provideRxEventBusProvider.get());
      BibliothekFragment_MembersInjector.injectRxEventBus(instance, provideRxEventBusProvider.get());
      BibliothekFragment_MembersInjector.injectPresenter(instance, getBibliothekPresenter());
      return instance;
    }

    /**
     * Here the subclass presenter takes only the repository, so just the base presenter adds a
     * MagazineModel.
     */
    private BibliothekSingleFragment injectBibliothekSingleFragment(BibliothekSingleFragment instance) {
      BaseInjectFragment_MembersInjector.injectDialog(instance, provideDialogProvider.get());
      BaseInjectFragment_MembersInjector.injectPrefs(instance, provideSharedPreferencesProvider.get());
      BaseMagazineFragment_MembersInjector.injectBaseMagazinePresenter(instance, getBaseMagazinePresenter());
      BaseMagazineFragment_MembersInjector.injectBaseRxEventBus(instance, provideRxEventBusProvider.get());
      BibliothekSingleFragment_MembersInjector.injectRxEventBus(instance, provideRxEventBusProvider.get());
      BibliothekSingleFragment_MembersInjector.injectPresenter(instance, getBibliothekSinglePresenter());
      return instance;
    }

    /**
     * Used when a fragment is injected through its BaseMagazineFragment type; only the dialog,
     * prefs, base presenter and base bus are set.
     */
    private BaseMagazineFragment injectBaseMagazineFragment(BaseMagazineFragment instance) {
      BaseInjectFragment_MembersInjector.injectDialog(instance, provideDialogProvider.get());
      BaseInjectFragment_MembersInjector.injectPrefs(instance, provideSharedPreferencesProvider.get());
      BaseMagazineFragment_MembersInjector.injectBaseMagazinePresenter(instance, getBaseMagazinePresenter());
      BaseMagazineFragment_MembersInjector.injectBaseRxEventBus(instance, provideRxEventBusProvider.get());
      return instance;
    }

    /**
     * Gets the base fields and preferences only; no presenter is built.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      BaseActivity_MembersInjector.injectPreferenceManager(instance, provideSharedPreferencesProvider.get());
      BaseInjectActivity_MembersInjector.injectDialog(instance, provideDialogProvider.get());
      SplashActivity_MembersInjector.injectPrefs(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Gets a fresh LoadMagazinePresenter holding the same bus that is set on the fragment itself.
     */
    private LoadMagazineFragment injectLoadMagazineFragment(LoadMagazineFragment instance) {
      BaseInjectFragment_MembersInjector.injectDialog(instance, provideDialogProvider.get());
      BaseInjectFragment_MembersInjector.injectPrefs(instance, provideSharedPreferencesProvider.get());
      LoadMagazineFragment_MembersInjector.injectRxEventBus(instance, provideRxEventBusProvider.get());
      LoadMagazineFragment_MembersInjector.injectPresenter(instance, getLoadMagazinePresenter());
      return instance;
    }

    /**
     * Receives models directly instead of a presenter: a new PurchaseModel and a new MagazineModel
     * per injection, plus the shared bus and preferences.
     */
    private IssueDetailsFragment injectIssueDetailsFragment(IssueDetailsFragment instance) {
      BaseInjectFragment_MembersInjector.injectDialog(instance, provideDialogProvider.get());
      BaseInjectFragment_MembersInjector.injectPrefs(instance, provideSharedPreferencesProvider.get());
      IssueDetailsFragment_MembersInjector.injectRxEventBus(instance, provideRxEventBusProvider.get());
      IssueDetailsFragment_MembersInjector.injectPurchaseModel(instance, getPurchaseModel());
      IssueDetailsFragment_MembersInjector.injectMagazineModel(instance, getMagazineModel());
      IssueDetailsFragment_MembersInjector.injectPreferenceManager(instance, provideSharedPreferencesProvider.get());
      return instance;
    }
  }
}
