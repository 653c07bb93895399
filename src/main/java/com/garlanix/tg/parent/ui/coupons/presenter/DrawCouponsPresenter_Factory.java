/*
 * Implements Dagger's Factory for DrawCouponsPresenter, building each instance from the StoreApi
 * that the held provider returns.
 */
package com.garlanix.tg.parent.ui.coupons.presenter;

import com.garlanix.tg.parent.api.store.StoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawCouponsPresenter_Factory implements Factory<DrawCouponsPresenter> {
  private final Provider<StoreApi> storeApiProvider;

  public DrawCouponsPresenter_Factory(Provider<StoreApi> storeApiProvider) {
    this.storeApiProvider = storeApiProvider;
  }

  @Override
  public DrawCouponsPresenter get() {
    return newInstance(storeApiProvider.get());
  }

  public static DrawCouponsPresenter_Factory create(Provider<StoreApi> storeApiProvider) {
    return new DrawCouponsPresenter_Factory(storeApiProvider);
  }

  /**
   * Static construction path that skips the provider, for callers that already hold a StoreApi.
   */
  public static DrawCouponsPresenter newInstance(StoreApi storeApi) {
    return new DrawCouponsPresenter(storeApi);
  }
}
