/*
 * Supplies MyEvaluatePresenter to Dagger. Each get() takes a CouponsApi from the provider and
 * builds a new presenter through newInstance, and the static create and newInstance offer the same
 * two steps without a factory instance.
 */
package com.garlanix.tg.parent.ui.course_in_progress.presenter;

import com.garlanix.tg.parent.api.coupons.CouponsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyEvaluatePresenter_Factory implements Factory<MyEvaluatePresenter> {
  private final Provider<CouponsApi> couponsApiProvider;

  public MyEvaluatePresenter_Factory(Provider<CouponsApi> couponsApiProvider) {
    this.couponsApiProvider = couponsApiProvider;
  }

  public static MyEvaluatePresenter_Factory create(Provider<CouponsApi> couponsApiProvider) {
    return new MyEvaluatePresenter_Factory(couponsApiProvider);
  }

  public static MyEvaluatePresenter newInstance(CouponsApi couponsApi) {
    return new MyEvaluatePresenter(couponsApi);
  }

  @Override
  public MyEvaluatePresenter get() {
    return newInstance(couponsApiProvider.get());
  }
}
