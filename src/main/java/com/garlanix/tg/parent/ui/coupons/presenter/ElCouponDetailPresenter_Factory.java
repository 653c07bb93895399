/*
 * Implements Dagger's Factory for ElCouponDetailPresenter, asking the CouponsApi provider for an
 * instance on every get() call and passing it to newInstance.
 */
package com.garlanix.tg.parent.ui.coupons.presenter;

import com.garlanix.tg.parent.api.coupons.CouponsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ElCouponDetailPresenter_Factory implements Factory<ElCouponDetailPresenter> {
  private final Provider<CouponsApi> couponsApiProvider;

  public ElCouponDetailPresenter_Factory(Provider<CouponsApi> couponsApiProvider) {
    this.couponsApiProvider = couponsApiProvider;
  }

  @Override
  public ElCouponDetailPresenter get() {
    return newInstance(couponsApiProvider.get());
  }

  /**
   * Wraps the given provider without calling it; no CouponsApi is requested until get() runs.
   */
  public static ElCouponDetailPresenter_Factory create(Provider<CouponsApi> couponsApiProvider) {
    return new ElCouponDetailPresenter_Factory(couponsApiProvider);
  }

  public static ElCouponDetailPresenter newInstance(CouponsApi couponsApi) {
    return new ElCouponDetailPresenter(couponsApi);
  }
}
