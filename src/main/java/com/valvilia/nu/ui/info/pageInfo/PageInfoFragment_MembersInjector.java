/*
 * Fills the injectable fields of a PageInfoFragment from three providers: a dialog provider, a
 * preference manager and an event bus. Unlike the other info screen, no presenter is injected. The
 * two inherited fields are set through BaseInjectFragment_MembersInjector. The event bus is then
 * written straight into the fragment.
 */
package com.valvilia.nu.ui.info.pageInfo;

import com.valvilia.nu.data.preference.PreferenceManager;
import com.valvilia.nu.events.RxEventBus;
import com.valvilia.nu.ui.base.DialogProvider;
import com.valvilia.nu.ui.base.inject.BaseInjectFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PageInfoFragment_MembersInjector implements MembersInjector<PageInfoFragment> {
  private final Provider<DialogProvider> dialogProvider;

  private final Provider<PreferenceManager> prefsProvider;

  private final Provider<RxEventBus> rxEventBusProvider;

  public PageInfoFragment_MembersInjector(Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider, Provider<RxEventBus> rxEventBusProvider) {
    this.dialogProvider = dialogProvider;
    this.prefsProvider = prefsProvider;
    this.rxEventBusProvider = rxEventBusProvider;
  }

  public static MembersInjector<PageInfoFragment> create(Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider, Provider<RxEventBus> rxEventBusProvider) {
    return new PageInfoFragment_MembersInjector(dialogProvider, prefsProvider, rxEventBusProvider);
  }

  @Override
  public void injectMembers(PageInfoFragment instance) {
    // Base-class fields go first, using the shared helpers so the inherited fields are set the
    // same way for every fragment.
    BaseInjectFragment_MembersInjector.injectDialog(instance, dialogProvider.get());
    BaseInjectFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectRxEventBus(instance, rxEventBusProvider.get());
  }

  /**
   * Direct field write: rxEventBus must remain non-private and visible from this package or this
   * assignment stops compiling.
   */
  public static void injectRxEventBus(PageInfoFragment instance, RxEventBus rxEventBus) {
    instance.rxEventBus = rxEventBus;
  }
}
