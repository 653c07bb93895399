/*
 * Supplies CourseInProgressListPresenter to Dagger. get() pulls a CouponsApi from the provider and
 * passes it to newInstance, so each get() call builds a new presenter. create wraps a provider in
 * a factory, and newInstance builds the presenter straight from an api instance.
 */
package com.garlanix.tg.parent.ui.course_in_progress.presenter;

import com.garlanix.tg.parent.api.coupons.CouponsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseInProgressListPresenter_Factory implements Factory<CourseInProgressListPresenter> {
  private final Provider<CouponsApi> couponsApiProvider;

  public CourseInProgressListPresenter_Factory(Provider<CouponsApi> couponsApiProvider) {
    this.couponsApiProvider = couponsApiProvider;
  }

  public static CourseInProgressListPresenter_Factory create(Provider<CouponsApi> couponsApiProvider) {
    return new CourseInProgressListPresenter_Factory(couponsApiProvider);
  }

  public static CourseInProgressListPresenter newInstance(CouponsApi couponsApi) {
    return new CourseInProgressListPresenter(couponsApi);
  }

  @Override
  public CourseInProgressListPresenter get() {
    return newInstance(couponsApiProvider.get());
  }
}
