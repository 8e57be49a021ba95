/*
 * Builds InfoPresenter objects that need only a Context. get() delegates to provideInstance, which
 * resolves the Context and calls the constructor. newInfoPresenter skips the provider and takes a
 * ready Context.
 */
package com.valvilia.nu.ui.info;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoPresenter_Factory implements Factory<InfoPresenter> {
  private final Provider<Context> contextProvider;

  public InfoPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InfoPresenter get() {
    // Each call resolves the Context again and constructs a new presenter, because nothing is
    // cached in this factory.
    return provideInstance(contextProvider);
  }

  public static InfoPresenter provideInstance(Provider<Context> contextProvider) {
    return new InfoPresenter(contextProvider.get());
  }

  public static InfoPresenter_Factory create(Provider<Context> contextProvider) {
    return new InfoPresenter_Factory(contextProvider);
  }

  public static InfoPresenter newInfoPresenter(Context context) {
    return new InfoPresenter(context);
  }
}
