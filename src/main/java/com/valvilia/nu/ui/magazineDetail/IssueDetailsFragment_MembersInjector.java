/*
 * Fills the injectable fields of an IssueDetailsFragment, which receives models rather than a
 * presenter. The dialog provider and preference manager fill inherited fields through
 * BaseInjectFragment_MembersInjector. The event bus, PurchaseModel, MagazineModel and a second
 * preference-manager field are assigned directly. prefsProvider is used for two fields: the
 * inherited prefs field and the fragment's own preferenceManager field.
 */
package com.valvilia.nu.ui.magazineDetail;

import com.valvilia.nu.data.model.magazine.MagazineModel;
import com.valvilia.nu.data.preference.PreferenceManager;
import com.valvilia.nu.data.purchase.PurchaseModel;
import com.valvilia.nu.events.RxEventBus;
import com.valvilia.nu.ui.base.DialogProvider;
import com.valvilia.nu.ui.base.inject.BaseInjectFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IssueDetailsFragment_MembersInjector implements MembersInjector<IssueDetailsFragment> {
  private final Provider<DialogProvider> dialogProvider;

  private final Provider<PreferenceManager> prefsProvider;

  private final Provider<RxEventBus> rxEventBusProvider;

  private final Provider<PurchaseModel> purchaseModelProvider;

  private final Provider<MagazineModel> magazineModelProvider;

  public IssueDetailsFragment_MembersInjector(Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider, Provider<RxEventBus> rxEventBusProvider,
      Provider<PurchaseModel> purchaseModelProvider, Provider<MagazineModel> magazineModelProvider) {
    this.dialogProvider = dialogProvider;
    this.prefsProvider = prefsProvider;
    this.rxEventBusProvider = rxEventBusProvider;
    this.purchaseModelProvider = purchaseModelProvider;
    this.magazineModelProvider = magazineModelProvider;
  }

  public static MembersInjector<IssueDetailsFragment> create(Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider, Provider<RxEventBus> rxEventBusProvider,
      Provider<PurchaseModel> purchaseModelProvider, Provider<MagazineModel> magazineModelProvider) {
    return new IssueDetailsFragment_MembersInjector(dialogProvider, prefsProvider, rxEventBusProvider, purchaseModelProvider, magazineModelProvider);
  }

  @Override
  public void injectMembers(IssueDetailsFragment instance) {
    // Base-class fields are set first. The own fields follow in the order bus, purchase model,
    // magazine model, preference manager.
    BaseInjectFragment_MembersInjector.injectDialog(instance, dialogProvider.get());
    BaseInjectFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectRxEventBus(instance, rxEventBusProvider.get());
    injectPurchaseModel(instance, purchaseModelProvider.get());
    injectMagazineModel(instance, magazineModelProvider.get());
    // prefsProvider is resolved a second time here. preferenceManager and the inherited prefs
    // field point to the same object only if that provider returns the same instance on each
    // get().
    injectPreferenceManager(instance, prefsProvider.get());
  }

  public static void injectRxEventBus(IssueDetailsFragment instance, RxEventBus rxEventBus) {
    instance.rxEventBus = rxEventBus;
  }

  /**
   * Stores the purchase model directly. The field must stay non-private and visible from this
   * package.
   */
  public static void injectPurchaseModel(IssueDetailsFragment instance, PurchaseModel purchaseModel) {
    instance.purchaseModel = purchaseModel;
  }

  public static void injectMagazineModel(IssueDetailsFragment instance, MagazineModel magazineModel) {
    instance.magazineModel = magazineModel;
  }

  /**
   * Separate from the inherited prefs field: this writes the fragment's own preferenceManager
   * field.
   */
  public static void injectPreferenceManager(IssueDetailsFragment instance, PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
