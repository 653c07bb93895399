/*
 * Implements Dagger's Factory for SelectCouponsListPresenter, turning a CouponsApi provider into
 * presenter instances.
 */
package com.garlanix.tg.parent.ui.coupons.presenter;

import com.garlanix.tg.parent.api.coupons.CouponsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCouponsListPresenter_Factory implements Factory<SelectCouponsListPresenter> {
  private final Provider<CouponsApi> couponsApiProvider;

  public SelectCouponsListPresenter_Factory(Provider<CouponsApi> couponsApiProvider) {
    this.couponsApiProvider = couponsApiProvider;
  }

  @Override
  public SelectCouponsListPresenter get() {
    // The provider is queried on each call, so any reuse of a CouponsApi instance is decided by
    // that provider, not here.
    return newInstance(couponsApiProvider.get());
  }

  public static SelectCouponsListPresenter_Factory create(Provider<CouponsApi> couponsApiProvider) {
    return new SelectCouponsListPresenter_Factory(couponsApiProvider);
  }

  public static SelectCouponsListPresenter newInstance(CouponsApi couponsApi) {
    return new SelectCouponsListPresenter(couponsApi);
  }
}
