/*
 * Dagger Factory for CourseEvaluatePresenter. get() asks the CouponsApi provider for an API and
 * returns a new presenter on every call, while newInstance builds a presenter directly from an API
 * the caller already holds.
 */
package com.garlanix.tg.parent.ui.course_in_progress.presenter;

import com.garlanix.tg.parent.api.coupons.CouponsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseEvaluatePresenter_Factory implements Factory<CourseEvaluatePresenter> {
  private final Provider<CouponsApi> couponsApiProvider;

  public CourseEvaluatePresenter_Factory(Provider<CouponsApi> couponsApiProvider) {
    this.couponsApiProvider = couponsApiProvider;
  }

  @Override
  public CourseEvaluatePresenter get() {
    return newInstance(couponsApiProvider.get());
  }

  public static CourseEvaluatePresenter_Factory create(Provider<CouponsApi> couponsApiProvider) {
    return new CourseEvaluatePresenter_Factory(couponsApiProvider);
  }

  public static CourseEvaluatePresenter newInstance(CouponsApi couponsApi) {
    return new CourseEvaluatePresenter(couponsApi);
  }
}
