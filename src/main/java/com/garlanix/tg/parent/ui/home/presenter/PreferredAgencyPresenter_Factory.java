/*
 * Dagger factory for PreferredAgencyPresenter. Each get() call takes a StoreApi from the stored
 * provider and builds a new presenter through newInstance. newInstance can also be called directly
 * with a StoreApi, and nothing is cached.
 */
package com.garlanix.tg.parent.ui.home.presenter;

import com.garlanix.tg.parent.api.store.StoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferredAgencyPresenter_Factory implements Factory<PreferredAgencyPresenter> {
  private final Provider<StoreApi> apiProvider;

  public PreferredAgencyPresenter_Factory(Provider<StoreApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PreferredAgencyPresenter get() {
    return newInstance(apiProvider.get());
  }

  public static PreferredAgencyPresenter_Factory create(Provider<StoreApi> apiProvider) {
    return new PreferredAgencyPresenter_Factory(apiProvider);
  }

  public static PreferredAgencyPresenter newInstance(StoreApi api) {
    return new PreferredAgencyPresenter(api);
  }
}
