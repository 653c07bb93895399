/*
 * Dagger Factory for CourseSignUpPresenter that holds one provider per constructor dependency.
 * get() resolves CourseApi, ChildApi and CouponsApi from their providers at the moment of the
 * call, in constructor order, and returns a fresh presenter each time.
 */
package com.garlanix.tg.parent.ui.course.presenter;

import com.garlanix.tg.parent.api.child.ChildApi;
import com.garlanix.tg.parent.api.coupons.CouponsApi;
import com.garlanix.tg.parent.api.course.CourseApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseSignUpPresenter_Factory implements Factory<CourseSignUpPresenter> {
  private final Provider<CourseApi> courseApiProvider;

  private final Provider<ChildApi> childApiProvider;

  private final Provider<CouponsApi> couponsApiProvider;

  public CourseSignUpPresenter_Factory(
      Provider<CourseApi> courseApiProvider,
      Provider<ChildApi> childApiProvider,
      Provider<CouponsApi> couponsApiProvider) {
    this.courseApiProvider = courseApiProvider;
    this.childApiProvider = childApiProvider;
    this.couponsApiProvider = couponsApiProvider;
  }

  public static CourseSignUpPresenter_Factory create(
      Provider<CourseApi> courseApiProvider,
      Provider<ChildApi> childApiProvider,
      Provider<CouponsApi> couponsApiProvider) {
    return new CourseSignUpPresenter_Factory(
        courseApiProvider, childApiProvider, couponsApiProvider);
  }

  /**
   * Builds from ready instances, skipping the providers entirely.
   */
  public static CourseSignUpPresenter newInstance(
      CourseApi courseApi, ChildApi childApi, CouponsApi couponsApi) {
    return new CourseSignUpPresenter(courseApi, childApi, couponsApi);
  }

  @Override
  public CourseSignUpPresenter get() {
    // Argument order must match the CourseSignUpPresenter constructor: course, then child, then
    // coupons. The three types differ, so a swap would fail to compile rather than pass the wrong
    // service.
    return newInstance(courseApiProvider.get(), childApiProvider.get(), couponsApiProvider.get());
  }
}
