/*
 * Dagger Factory for SignUpPresenter. get() pulls a CourseApi from courseApiProvider when called
 * and builds a new presenter through newInstance, while create only wraps the provider and
 * resolves nothing yet.
 */
package com.garlanix.tg.parent.ui.course.presenter;

import com.garlanix.tg.parent.api.course.CourseApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpPresenter_Factory implements Factory<SignUpPresenter> {
  private final Provider<CourseApi> courseApiProvider;

  public SignUpPresenter_Factory(Provider<CourseApi> courseApiProvider) {
    this.courseApiProvider = courseApiProvider;
  }

  public static SignUpPresenter_Factory create(Provider<CourseApi> courseApiProvider) {
    return new SignUpPresenter_Factory(courseApiProvider);
  }

  public static SignUpPresenter newInstance(CourseApi courseApi) {
    return new SignUpPresenter(courseApi);
  }

  @Override
  public SignUpPresenter get() {
    return newInstance(courseApiProvider.get());
  }
}
