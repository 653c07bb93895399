/*
 * Implements Dagger's Factory for SelectCouponsPresenter from a single CouponsApi provider.
 */
package com.garlanix.tg.parent.ui.coupons.presenter;

import com.garlanix.tg.parent.api.coupons.CouponsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCouponsPresenter_Factory implements Factory<SelectCouponsPresenter> {
  private final Provider<CouponsApi> couponsApiProvider;

  public SelectCouponsPresenter_Factory(Provider<CouponsApi> couponsApiProvider) {
    this.couponsApiProvider = couponsApiProvider;
  }

  @Override
  public SelectCouponsPresenter get() {
    return newInstance(couponsApiProvider.get());
  }

  /**
   * Only stores the provider; each later get() call pulls a CouponsApi and returns a new presenter
   * through newInstance.
   */
  public static SelectCouponsPresenter_Factory create(Provider<CouponsApi> couponsApiProvider) {
    return new SelectCouponsPresenter_Factory(couponsApiProvider);
  }

  public static SelectCouponsPresenter newInstance(CouponsApi couponsApi) {
    return new SelectCouponsPresenter(couponsApi);
  }
}
