/*
 * Holds state that the main screen's callbacks share, with getters so the activity and its
 * callbacks read the same values. getMagazineUrl shows progress, asks the magazine model for the
 * link of the magazine's first issue, and hands the answer to MagazineUrlConsumer along with this
 * presenter, the context, the issue id and the magazine. The token helpers read and clear the
 * stored login tokens through the preference manager, and getSelectedMagazine returns whatever
 * setMagazine last stored.
 */
package com.valvilia.nu.ui.main;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.valvilia.nu.data.entity.MagazineDetailEntityNew1;
import com.valvilia.nu.data.model.magazine.MagazineModel;
import com.valvilia.nu.data.preference.PreferenceManager;
import com.valvilia.nu.data.repository.MagazineRepositoryImpl;
import com.valvilia.nu.events.RxEventBus;
import com.valvilia.nu.ui.base.BasePresenter;
import com.valvilia.nu.utils.extensions.RxExtensionsKt;
import com.valvilia.nu.utils.extensions.UtilExtensionsKt;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Keeps what the main screen shares between its callbacks (the magazine being fetched, the screen
 * under a tablet overlay) and the toolbar's search state, which the lists set.
 */
public class MainPresenter extends BasePresenter<MainContract.View> {

    /**
     * These flags are static, so all instances and screens share one value, and nothing here
     * resets them when a presenter is destroyed.
     */
    public static boolean searchOpened = false;
    public static boolean kioskSearch = false;
    public static String typeOfKioskSearchBarToShow = "default";

    private final PreferenceManager prefs;
    private final MagazineRepositoryImpl repositoryImpl;
    private final MagazineModel magazineModel;
    private final RxEventBus rxEventBus;

    private String beforeSettingsScreen = "";
    private MagazineDetailEntityNew1 selectedMagazine;

    @Inject
    public MainPresenter(PreferenceManager prefs, MagazineRepositoryImpl repositoryImpl, MagazineModel magazineModel, RxEventBus rxEventBus) {
        this.prefs = prefs;
        this.repositoryImpl = repositoryImpl;
        this.magazineModel = magazineModel;
        this.rxEventBus = rxEventBus;
    }

    public static void setSearchOpened(boolean value) {
        searchOpened = value;
    }

    public PreferenceManager getPrefs() {
        return prefs;
    }

    public RxEventBus getRxEventBus() {
        return rxEventBus;
    }

    public FragmentActivity getActivityContext() {
        // The cast needs the attached view to be a FragmentActivity; any other view type throws
        // ClassCastException.
        return (FragmentActivity) getView();
    }

    public String getBeforeSettingsScreen() {
        return beforeSettingsScreen;
    }

    public void setBeforeSettingsScreen(String beforeSettingsScreen) {
        this.beforeSettingsScreen = beforeSettingsScreen;
    }

    public MagazineDetailEntityNew1 getSelectedMagazine() {
        return selectedMagazine;
    }

    /**
     * Stores the magazine that getSelectedMagazine returns.
     */
    public void setMagazine(MagazineDetailEntityNew1 magazine) {
        selectedMagazine = magazine;
    }

    /**
     * Asks for the download link of the magazine's first issue; MagazineUrlConsumer downloads it.
     */
    public void getMagazineUrl(MagazineDetailEntityNew1 item, Context context, MainActivity mainActivity) {
        // Only the first issue is used, so the magazine needs at least one issue; an empty list
        // throws here, before progress is shown.
        String id = item.getIssues().get(0).getId();
        mainActivity.showProgress(null, null);
        // The subscription joins the destroy disposable so it ends with the presenter; errors go
        // to the default consumer, not to MagazineUrlConsumer.
        RxExtensionsKt.addTo(magazineModel.getMagazineUrl2(id)
                .subscribe(new MagazineUrlConsumer(this, context, id, item, mainActivity), getDefaultErrorConsumer()), getDestroyDisposable());
    }

    /**
     * The tokens of the ways the customer is logged in (none when logged out).
     */
    public void getTokens(Function1<List<String>, Unit> result) {
        // Each of the three stored tokens defaults to an empty string when its key is missing, and
        // the callback runs at once, before getTokens returns.
        result.invoke(UtilExtensionsKt.addOnlyIfStringIsNotEmpty(prefs.getString("token", ""),
                prefs.getString("token_facebook", ""), prefs.getString("token_google", "")));
    }

    public void removeAllTokens() {
        UtilExtensionsKt.removeAllTokens(prefs);
    }
}
