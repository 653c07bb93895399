/*
 * Dagger Factory that turns a Provider<CourseApi> into CourseSearchPresenter instances. The
 * provider is stored by create or the constructor and is only queried in get(), which builds a new
 * presenter per call; newInstance takes a CourseApi directly.
 */
package com.garlanix.tg.parent.ui.course.presenter;

import com.garlanix.tg.parent.api.course.CourseApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseSearchPresenter_Factory implements Factory<CourseSearchPresenter> {
  private final Provider<CourseApi> courseApiProvider;

  public CourseSearchPresenter_Factory(Provider<CourseApi> courseApiProvider) {
    this.courseApiProvider = courseApiProvider;
  }

  public static CourseSearchPresenter_Factory create(Provider<CourseApi> courseApiProvider) {
    return new CourseSearchPresenter_Factory(courseApiProvider);
  }

  public static CourseSearchPresenter newInstance(CourseApi courseApi) {
    return new CourseSearchPresenter(courseApi);
  }

  @Override
  public CourseSearchPresenter get() {
    return newInstance(courseApiProvider.get());
  }
}
