/*
 * Dagger Factory that builds CourseDetailPresenter instances. get() asks courseApiProvider for a
 * CourseApi at call time and passes it to newInstance, so each get() returns a new presenter.
 * create wraps a provider, while newInstance builds directly from a ready CourseApi.
 */
package com.garlanix.tg.parent.ui.course.presenter;

import com.garlanix.tg.parent.api.course.CourseApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseDetailPresenter_Factory implements Factory<CourseDetailPresenter> {
  private final Provider<CourseApi> courseApiProvider;

  public CourseDetailPresenter_Factory(Provider<CourseApi> courseApiProvider) {
    this.courseApiProvider = courseApiProvider;
  }

  public static CourseDetailPresenter_Factory create(Provider<CourseApi> courseApiProvider) {
    return new CourseDetailPresenter_Factory(courseApiProvider);
  }

  public static CourseDetailPresenter newInstance(CourseApi courseApi) {
    return new CourseDetailPresenter(courseApi);
  }

  @Override
  public CourseDetailPresenter get() {
    return newInstance(courseApiProvider.get());
  }
}
