/*
 * Dagger factory for SearchPresenter. get() pulls a StoreApi from the provider on each call and
 * builds a new presenter through newInstance, so every call returns a separate instance.
 */
package com.garlanix.tg.parent.ui.search;

import com.garlanix.tg.parent.api.store.StoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<StoreApi> storeApiProvider;

  public SearchPresenter_Factory(Provider<StoreApi> storeApiProvider) {
    this.storeApiProvider = storeApiProvider;
  }

  @Override
  public SearchPresenter get() {
    return newInstance(storeApiProvider.get());
  }

  public static SearchPresenter_Factory create(Provider<StoreApi> storeApiProvider) {
    return new SearchPresenter_Factory(storeApiProvider);
  }

  /**
   * Builds a presenter directly, without a Provider.
   */
  public static SearchPresenter newInstance(StoreApi storeApi) {
    return new SearchPresenter(storeApi);
  }
}
