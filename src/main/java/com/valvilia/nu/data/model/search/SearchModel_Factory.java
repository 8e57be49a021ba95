/*
 * Yields a new SearchModel on each get() by resolving the stored SearchService provider and
 * passing the result to the constructor. create and newSearchModel are static shortcuts for
 * callers holding a provider or a ready service.
 */
package com.valvilia.nu.data.model.search;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchModel_Factory implements Factory<SearchModel> {
  private final Provider<SearchService> serviceProvider;

  public SearchModel_Factory(Provider<SearchService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SearchModel get() {
    return provideInstance(serviceProvider);
  }

  public static SearchModel provideInstance(Provider<SearchService> serviceProvider) {
    return new SearchModel(serviceProvider.get());
  }

  public static SearchModel_Factory create(Provider<SearchService> serviceProvider) {
    return new SearchModel_Factory(serviceProvider);
  }

  public static SearchModel newSearchModel(SearchService service) {
    return new SearchModel(service);
  }
}
