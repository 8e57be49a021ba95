/*
 * Injects a PdfReaderActivity in the same order as the MainActivity injector: the BaseActivity
 * preference manager, then the BaseInjectActivity dialog provider, then the activity's own
 * PdfReaderPresenter. It sets no event bus or separate preferences field, so it stores only three
 * providers, and each is read once per injectMembers call.
 */
package com.valvilia.nu.ui.pdfReader;

import com.valvilia.nu.data.preference.PreferenceManager;
import com.valvilia.nu.ui.base.BaseActivity_MembersInjector;
import com.valvilia.nu.ui.base.DialogProvider;
import com.valvilia.nu.ui.base.inject.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdfReaderActivity_MembersInjector implements MembersInjector<PdfReaderActivity> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<DialogProvider> dialogProvider;

  private final Provider<PdfReaderPresenter> presenterProvider;

  public PdfReaderActivity_MembersInjector(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<DialogProvider> dialogProvider,
      Provider<PdfReaderPresenter> presenterProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.dialogProvider = dialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PdfReaderActivity> create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<DialogProvider> dialogProvider,
      Provider<PdfReaderPresenter> presenterProvider) {
    return new PdfReaderActivity_MembersInjector(preferenceManagerProvider, dialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PdfReaderActivity instance) {
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseInjectActivity_MembersInjector.injectDialog(instance, dialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so presenter must be non-private and visible within this package;
   * a null argument is stored as is.
   */
  public static void injectPresenter(PdfReaderActivity instance, PdfReaderPresenter presenter) {
    instance.presenter = presenter;
  }
}
