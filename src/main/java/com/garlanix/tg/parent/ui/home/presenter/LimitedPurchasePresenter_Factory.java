/*
 * Builds LimitedPurchasePresenter instances for Dagger by pulling a StoreApi from the held
 * provider on every get(), so each call yields a new presenter. create wraps a provider in a
 * factory, and newInstance builds a presenter from a StoreApi already at hand.
 */
package com.garlanix.tg.parent.ui.home.presenter;

import com.garlanix.tg.parent.api.store.StoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LimitedPurchasePresenter_Factory implements Factory<LimitedPurchasePresenter> {
  private final Provider<StoreApi> storeApiProvider;

  public LimitedPurchasePresenter_Factory(Provider<StoreApi> storeApiProvider) {
    this.storeApiProvider = storeApiProvider;
  }

  @Override
  public LimitedPurchasePresenter get() {
    return newInstance(storeApiProvider.get());
  }

  public static LimitedPurchasePresenter_Factory create(Provider<StoreApi> storeApiProvider) {
    return new LimitedPurchasePresenter_Factory(storeApiProvider);
  }

  public static LimitedPurchasePresenter newInstance(StoreApi storeApi) {
    return new LimitedPurchasePresenter(storeApi);
  }
}
