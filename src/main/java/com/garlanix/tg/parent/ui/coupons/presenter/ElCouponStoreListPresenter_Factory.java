/*
 * Implements Dagger's Factory for ElCouponStoreListPresenter, with one StoreApi provider as its
 * only dependency.
 */
package com.garlanix.tg.parent.ui.coupons.presenter;

import com.garlanix.tg.parent.api.store.StoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ElCouponStoreListPresenter_Factory implements Factory<ElCouponStoreListPresenter> {
  private final Provider<StoreApi> storeApiProvider;

  public ElCouponStoreListPresenter_Factory(Provider<StoreApi> storeApiProvider) {
    this.storeApiProvider = storeApiProvider;
  }

  /**
   * Each call obtains a StoreApi from the provider and constructs a new presenter, so repeated
   * calls give distinct instances.
   */
  @Override
  public ElCouponStoreListPresenter get() {
    return newInstance(storeApiProvider.get());
  }

  public static ElCouponStoreListPresenter_Factory create(Provider<StoreApi> storeApiProvider) {
    return new ElCouponStoreListPresenter_Factory(storeApiProvider);
  }

  public static ElCouponStoreListPresenter newInstance(StoreApi storeApi) {
    return new ElCouponStoreListPresenter(storeApi);
  }
}
