/*
 * Fills the injectable fields of a PreviewFragment from four Dagger providers. injectMembers asks
 * each provider for one value and writes it into the fragment. The dialog and preference values go
 * through the base fragment injector's static helpers. The presenter and event bus are written by
 * this class's own static helpers. Every call to injectMembers calls get() on each provider again,
 * so whether a fragment receives shared or fresh objects depends on how each provider is bound.
 */
package com.valvilia.nu.ui.preview;

import com.valvilia.nu.data.preference.PreferenceManager;
import com.valvilia.nu.events.RxEventBus;
import com.valvilia.nu.ui.base.DialogProvider;
import com.valvilia.nu.ui.base.inject.BaseInjectFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewFragment_MembersInjector implements MembersInjector<PreviewFragment> {
  private final Provider<DialogProvider> dialogProvider;

  private final Provider<PreferenceManager> prefsProvider;

  private final Provider<PreviewPresenter> presenterProvider;

  private final Provider<RxEventBus> rxEventBusProvider;

  public PreviewFragment_MembersInjector(Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider, Provider<PreviewPresenter> presenterProvider,
      Provider<RxEventBus> rxEventBusProvider) {
    this.dialogProvider = dialogProvider;
    this.prefsProvider = prefsProvider;
    this.presenterProvider = presenterProvider;
    this.rxEventBusProvider = rxEventBusProvider;
  }

  public static MembersInjector<PreviewFragment> create(Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider, Provider<PreviewPresenter> presenterProvider,
      Provider<RxEventBus> rxEventBusProvider) {
    return new PreviewFragment_MembersInjector(dialogProvider, prefsProvider, presenterProvider, rxEventBusProvider);
  }

  @Override
  public void injectMembers(PreviewFragment instance) {
    // Fields from the base fragment are set first, then the fragment's own presenter and event
    // bus; each value is resolved at this call, not when the injector is built.
    BaseInjectFragment_MembersInjector.injectDialog(instance, dialogProvider.get());
    BaseInjectFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRxEventBus(instance, rxEventBusProvider.get());
  }

  /**
   * The field is assigned directly, so it must not be private.
   */
  public static void injectPresenter(PreviewFragment instance, PreviewPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRxEventBus(PreviewFragment instance, RxEventBus rxEventBus) {
    instance.rxEventBus = rxEventBus;
  }
}
