/*
 * Builds StoreListPresenter instances for dependency injection from a single StoreApi provider,
 * either through create and get or directly through newInstance.
 */
package com.garlanix.tg.parent.ui.store.presenter;

import com.garlanix.tg.parent.api.store.StoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreListPresenter_Factory implements Factory<StoreListPresenter> {
  private final Provider<StoreApi> storeApiProvider;

  public StoreListPresenter_Factory(Provider<StoreApi> storeApiProvider) {
    this.storeApiProvider = storeApiProvider;
  }

  @Override
  public StoreListPresenter get() {
    // The provider is queried on every call.
    return new StoreListPresenter(storeApiProvider.get());
  }

  public static StoreListPresenter_Factory create(Provider<StoreApi> storeApiProvider) {
    return new StoreListPresenter_Factory(storeApiProvider);
  }

  public static StoreListPresenter newInstance(StoreApi storeApi) {
    return new StoreListPresenter(storeApi);
  }
}
