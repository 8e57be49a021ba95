/*
 * Fills the dialog and prefs fields of a BaseInjectFragment from two Dagger providers, reading
 * each provider once and passing the result to a static setter. The same static setters are called
 * by the BibliothekFragment, BibliothekSingleFragment and HomeFragment injectors, which fill these
 * base fields before their own.
 */
package com.valvilia.nu.ui.base.inject;

import com.valvilia.nu.data.preference.PreferenceManager;
import com.valvilia.nu.ui.base.DialogProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseInjectFragment_MembersInjector implements MembersInjector<BaseInjectFragment> {
  private final Provider<DialogProvider> dialogProvider;

  private final Provider<PreferenceManager> prefsProvider;

  public BaseInjectFragment_MembersInjector(Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider) {
    this.dialogProvider = dialogProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<BaseInjectFragment> create(
      Provider<DialogProvider> dialogProvider, Provider<PreferenceManager> prefsProvider) {
    return new BaseInjectFragment_MembersInjector(dialogProvider, prefsProvider);
  }

  @Override
  public void injectMembers(BaseInjectFragment instance) {
    injectDialog(instance, dialogProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Plain assignment, so a null argument is stored as is and nothing is checked here.
   */
  public static void injectDialog(BaseInjectFragment instance, DialogProvider dialog) {
    instance.dialog = dialog;
  }

  public static void injectPrefs(BaseInjectFragment instance, PreferenceManager prefs) {
    instance.prefs = prefs;
  }
}
