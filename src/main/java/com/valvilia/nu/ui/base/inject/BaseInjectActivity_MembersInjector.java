/*
 * Fills the injectable fields of a BaseInjectActivity from two Dagger providers: injectMembers
 * pulls a PreferenceManager and a DialogProvider and writes each one into the activity. The
 * preference manager goes through BaseActivity_MembersInjector's static setter, so the inherited
 * field is filled by the parent's own helper, while the dialog field is set here.
 */
package com.valvilia.nu.ui.base.inject;

import com.valvilia.nu.data.preference.PreferenceManager;
import com.valvilia.nu.ui.base.BaseActivity_MembersInjector;
import com.valvilia.nu.ui.base.DialogProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseInjectActivity_MembersInjector implements MembersInjector<BaseInjectActivity> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<DialogProvider> dialogProvider;

  public BaseInjectActivity_MembersInjector(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<DialogProvider> dialogProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.dialogProvider = dialogProvider;
  }

  public static MembersInjector<BaseInjectActivity> create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<DialogProvider> dialogProvider) {
    return new BaseInjectActivity_MembersInjector(preferenceManagerProvider, dialogProvider);
  }

  @Override
  public void injectMembers(BaseInjectActivity instance) {
    // The parent's field is written before this class's own. Each get runs at call time, so
    // whether activities share one object depends on the provider's binding.
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectDialog(instance, dialogProvider.get());
  }

  /**
   * Public and static, so a caller holding a DialogProvider can set the field without building an
   * injector.
   */
  public static void injectDialog(BaseInjectActivity instance, DialogProvider dialog) {
    instance.dialog = dialog;
  }
}
