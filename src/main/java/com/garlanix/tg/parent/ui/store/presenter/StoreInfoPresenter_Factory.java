/*
 * Builds StoreInfoPresenter instances for dependency injection from a StoreApi provider and a
 * MoocApi provider. create makes a factory from the providers, and newInstance calls the
 * constructor directly with ready instances.
 */
package com.garlanix.tg.parent.ui.store.presenter;

import com.garlanix.tg.parent.api.mooc.MoocApi;
import com.garlanix.tg.parent.api.store.StoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreInfoPresenter_Factory implements Factory<StoreInfoPresenter> {
  private final Provider<StoreApi> storeApiProvider;

  private final Provider<MoocApi> moocApiProvider;

  public StoreInfoPresenter_Factory(
      Provider<StoreApi> storeApiProvider, Provider<MoocApi> moocApiProvider) {
    this.storeApiProvider = storeApiProvider;
    this.moocApiProvider = moocApiProvider;
  }

  @Override
  public StoreInfoPresenter get() {
    // Each call asks both providers again before constructing the presenter.
    return new StoreInfoPresenter(storeApiProvider.get(), moocApiProvider.get());
  }

  public static StoreInfoPresenter_Factory create(
      Provider<StoreApi> storeApiProvider, Provider<MoocApi> moocApiProvider) {
    return new StoreInfoPresenter_Factory(storeApiProvider, moocApiProvider);
  }

  public static StoreInfoPresenter newInstance(StoreApi storeApi, MoocApi moocApi) {
    return new StoreInfoPresenter(storeApi, moocApi);
  }
}
