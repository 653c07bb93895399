/*
 * Dagger factory for FamilyFunPresenter. Each get call asks apiProvider for a NewsStoreApi and
 * builds a new presenter through newInstance, which calls the injected constructor. create only
 * wraps a provider. Nothing is cached, so each get yields a separate presenter.
 */
package com.garlanix.tg.parent.ui.school.presenter;

import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FamilyFunPresenter_Factory implements Factory<FamilyFunPresenter> {
  private final Provider<NewsStoreApi> apiProvider;

  public FamilyFunPresenter_Factory(Provider<NewsStoreApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FamilyFunPresenter get() {
    return newInstance(apiProvider.get());
  }

  public static FamilyFunPresenter_Factory create(Provider<NewsStoreApi> apiProvider) {
    return new FamilyFunPresenter_Factory(apiProvider);
  }

  public static FamilyFunPresenter newInstance(NewsStoreApi api) {
    return new FamilyFunPresenter(api);
  }
}
