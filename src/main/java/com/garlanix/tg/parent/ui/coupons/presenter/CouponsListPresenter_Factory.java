/*
 * Builds CouponsListPresenter instances for Dagger. get asks the stored Provider for a CouponsApi
 * on each call and wraps it in a new presenter. create builds the factory, and newInstance builds
 * a presenter from an api the caller supplies.
 */
package com.garlanix.tg.parent.ui.coupons.presenter;

import com.garlanix.tg.parent.api.coupons.CouponsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponsListPresenter_Factory implements Factory<CouponsListPresenter> {
  private final Provider<CouponsApi> couponsApiProvider;

  public CouponsListPresenter_Factory(Provider<CouponsApi> couponsApiProvider) {
    this.couponsApiProvider = couponsApiProvider;
  }

  @Override
  public CouponsListPresenter get() {
    // A new presenter is made on each call, and the api is fetched from the provider now rather
    // than cached.
    return new CouponsListPresenter(couponsApiProvider.get());
  }

  public static CouponsListPresenter_Factory create(Provider<CouponsApi> couponsApiProvider) {
    return new CouponsListPresenter_Factory(couponsApiProvider);
  }

  /** Proxies {@link CouponsListPresenter#CouponsListPresenter(CouponsApi)}. */
  public static CouponsListPresenter newInstance(CouponsApi couponsApi) {
    return new CouponsListPresenter(couponsApi);
  }
}
