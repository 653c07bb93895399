/*
 * Dagger factory for EducationBrandPresenter. get() asks the provider for a NewsStoreApi each time
 * and returns a new presenter, create() wraps a provider, and newInstance() builds a presenter
 * straight from an API instance.
 */
package com.garlanix.tg.parent.ui.newstore.presenter;

import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EducationBrandPresenter_Factory implements Factory<EducationBrandPresenter> {
  private final Provider<NewsStoreApi> apiProvider;

  public EducationBrandPresenter_Factory(Provider<NewsStoreApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public EducationBrandPresenter get() {
    return newInstance(apiProvider.get());
  }

  public static EducationBrandPresenter_Factory create(Provider<NewsStoreApi> apiProvider) {
    return new EducationBrandPresenter_Factory(apiProvider);
  }

  public static EducationBrandPresenter newInstance(NewsStoreApi api) {
    return new EducationBrandPresenter(api);
  }
}
