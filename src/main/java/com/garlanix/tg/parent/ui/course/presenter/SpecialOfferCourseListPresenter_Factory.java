/*
 * Dagger Factory for SpecialOfferCourseListPresenter whose only state is courseApiProvider. get()
 * resolves a CourseApi from it on every call and passes it to newInstance. Two get() calls
 * therefore give two separate presenters, each with whatever CourseApi the provider returned.
 */
package com.garlanix.tg.parent.ui.course.presenter;

import com.garlanix.tg.parent.api.course.CourseApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialOfferCourseListPresenter_Factory implements Factory<SpecialOfferCourseListPresenter> {
  private final Provider<CourseApi> courseApiProvider;

  public SpecialOfferCourseListPresenter_Factory(Provider<CourseApi> courseApiProvider) {
    this.courseApiProvider = courseApiProvider;
  }

  public static SpecialOfferCourseListPresenter_Factory create(Provider<CourseApi> courseApiProvider) {
    return new SpecialOfferCourseListPresenter_Factory(courseApiProvider);
  }

  public static SpecialOfferCourseListPresenter newInstance(CourseApi courseApi) {
    return new SpecialOfferCourseListPresenter(courseApi);
  }

  @Override
  public SpecialOfferCourseListPresenter get() {
    return newInstance(courseApiProvider.get());
  }
}
