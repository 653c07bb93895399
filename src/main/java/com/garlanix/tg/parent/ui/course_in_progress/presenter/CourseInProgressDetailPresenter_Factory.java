/*
 * Dagger Factory for CourseInProgressDetailPresenter. create wraps a CouponsApi provider. get()
 * takes an API from that provider and builds a fresh presenter on every call. newInstance does the
 * construction for callers that already hold an API.
 */
package com.garlanix.tg.parent.ui.course_in_progress.presenter;

import com.garlanix.tg.parent.api.coupons.CouponsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseInProgressDetailPresenter_Factory implements Factory<CourseInProgressDetailPresenter> {
  private final Provider<CouponsApi> couponsApiProvider;

  public CourseInProgressDetailPresenter_Factory(Provider<CouponsApi> couponsApiProvider) {
    this.couponsApiProvider = couponsApiProvider;
  }

  @Override
  public CourseInProgressDetailPresenter get() {
    return newInstance(couponsApiProvider.get());
  }

  public static CourseInProgressDetailPresenter_Factory create(
      Provider<CouponsApi> couponsApiProvider) {
    return new CourseInProgressDetailPresenter_Factory(couponsApiProvider);
  }

  public static CourseInProgressDetailPresenter newInstance(CouponsApi couponsApi) {
    return new CourseInProgressDetailPresenter(couponsApi);
  }
}
