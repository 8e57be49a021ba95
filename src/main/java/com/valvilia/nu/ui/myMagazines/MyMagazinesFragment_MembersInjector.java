/*
 * Injects a MyMagazinesFragment's fields in three layers. First come the BaseInjectFragment fields
 * (dialog provider and preferences), then the BaseMagazineFragment fields (a BaseMagazinePresenter
 * and an event bus), and last the fragment's own event bus and MyMagazinesPresenter. Each provider
 * is read with get() only at the moment its field is set, so none of these fields is filled until
 * injectMembers has run.
 */
package com.valvilia.nu.ui.myMagazines;

import com.valvilia.nu.data.preference.PreferenceManager;
import com.valvilia.nu.events.RxEventBus;
import com.valvilia.nu.ui.base.BaseMagazineFragment_MembersInjector;
import com.valvilia.nu.ui.base.BaseMagazinePresenter;
import com.valvilia.nu.ui.base.DialogProvider;
import com.valvilia.nu.ui.base.inject.BaseInjectFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMagazinesFragment_MembersInjector implements MembersInjector<MyMagazinesFragment> {
  private final Provider<DialogProvider> dialogProvider;

  private final Provider<PreferenceManager> prefsProvider;

  private final Provider<BaseMagazinePresenter> baseMagazinePresenterProvider;

  private final Provider<RxEventBus> rxEventBusProvider;

  private final Provider<MyMagazinesPresenter> presenterProvider;

  public MyMagazinesFragment_MembersInjector(
      Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider,
      Provider<BaseMagazinePresenter> baseMagazinePresenterProvider,
      Provider<RxEventBus> rxEventBusProvider,
      Provider<MyMagazinesPresenter> presenterProvider) {
    this.dialogProvider = dialogProvider;
    this.prefsProvider = prefsProvider;
    this.baseMagazinePresenterProvider = baseMagazinePresenterProvider;
    this.rxEventBusProvider = rxEventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyMagazinesFragment> create(
      Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider,
      Provider<BaseMagazinePresenter> baseMagazinePresenterProvider,
      Provider<RxEventBus> rxEventBusProvider,
      Provider<MyMagazinesPresenter> presenterProvider) {
    return new MyMagazinesFragment_MembersInjector(dialogProvider, prefsProvider, baseMagazinePresenterProvider, rxEventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MyMagazinesFragment instance) {
    // Fields are filled from the most basic class down to MyMagazinesFragment itself.
    BaseInjectFragment_MembersInjector.injectDialog(instance, dialogProvider.get());
    BaseInjectFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseMagazineFragment_MembersInjector.injectBaseMagazinePresenter(instance, baseMagazinePresenterProvider.get());
    // The event bus provider is read twice, here and on the next line: once for the
    // BaseMagazineFragment field and once for the subclass field. Both fields refer to the same
    // bus only if the provider returns the same object each time.
    BaseMagazineFragment_MembersInjector.injectBaseRxEventBus(instance, rxEventBusProvider.get());
    injectRxEventBus(instance, rxEventBusProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Sets the subclass field, which is distinct from the one that injectBaseRxEventBus sets.
   */
  public static void injectRxEventBus(MyMagazinesFragment instance, RxEventBus rxEventBus) {
    instance.rxEventBus = rxEventBus;
  }

  /**
   * Assigns the page-specific presenter, which is kept apart from the BaseMagazinePresenter set
   * through the base injector.
   */
  public static void injectPresenter(MyMagazinesFragment instance, MyMagazinesPresenter presenter) {
    instance.presenter = presenter;
  }
}
