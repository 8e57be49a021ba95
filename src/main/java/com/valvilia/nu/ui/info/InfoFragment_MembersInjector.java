/*
 * Fills the injectable fields of an InfoFragment from four providers. The providers are stored
 * once, through create or the constructor. Each injectMembers call then calls get() on every
 * provider. The dialog provider and preference manager go to the shared
 * BaseInjectFragment_MembersInjector helpers, which set the inherited fields. The event bus and
 * the presenter are assigned directly to the fragment. The static inject methods can also be
 * called alone to set a single field.
 */
package com.valvilia.nu.ui.info;

import com.valvilia.nu.data.preference.PreferenceManager;
import com.valvilia.nu.events.RxEventBus;
import com.valvilia.nu.ui.base.DialogProvider;
import com.valvilia.nu.ui.base.inject.BaseInjectFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoFragment_MembersInjector implements MembersInjector<InfoFragment> {
  private final Provider<DialogProvider> dialogProvider;

  private final Provider<PreferenceManager> prefsProvider;

  private final Provider<RxEventBus> rxEventBusProvider;

  private final Provider<InfoPresenter> presenterProvider;

  public InfoFragment_MembersInjector(Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider, Provider<RxEventBus> rxEventBusProvider,
      Provider<InfoPresenter> presenterProvider) {
    this.dialogProvider = dialogProvider;
    this.prefsProvider = prefsProvider;
    this.rxEventBusProvider = rxEventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InfoFragment> create(Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider, Provider<RxEventBus> rxEventBusProvider,
      Provider<InfoPresenter> presenterProvider) {
    return new InfoFragment_MembersInjector(dialogProvider, prefsProvider, rxEventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(InfoFragment instance) {
    // Inherited fields are set before the fragment's own fields, and each provider is resolved
    // once per injectMembers call.
    BaseInjectFragment_MembersInjector.injectDialog(instance, dialogProvider.get());
    BaseInjectFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectRxEventBus(instance, rxEventBusProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so rxEventBus must stay non-private and reachable from this
   * package. No null check is made.
   */
  public static void injectRxEventBus(InfoFragment instance, RxEventBus rxEventBus) {
    instance.rxEventBus = rxEventBus;
  }

  /**
   * The presenter comes from whatever presenterProvider returns. This class does no caching, so
   * reuse depends on that provider's scope.
   */
  public static void injectPresenter(InfoFragment instance, InfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
