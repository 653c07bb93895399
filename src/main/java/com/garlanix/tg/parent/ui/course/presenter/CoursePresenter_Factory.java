/*
 * Supplies CoursePresenter to Dagger. It takes a CourseApi from its provider, passes it to the
 * constructor and then runs the members injector on the new presenter. A new presenter is built on
 * every get() call, and create only bundles the injector and provider into a factory.
 */
package com.garlanix.tg.parent.ui.course.presenter;

import com.garlanix.tg.parent.api.course.CourseApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CoursePresenter_Factory implements Factory<CoursePresenter> {
  private final MembersInjector<CoursePresenter> coursePresenterMembersInjector;
  private final Provider<CourseApi> mCourseApiProvider;

  public CoursePresenter_Factory(
      MembersInjector<CoursePresenter> coursePresenterMembersInjector,
      Provider<CourseApi> mCourseApiProvider) {
    // These checks run only with JVM assertions enabled, so they do not stop a null in normal
    // runs.
    assert coursePresenterMembersInjector != null;
    this.coursePresenterMembersInjector = coursePresenterMembersInjector;
    assert mCourseApiProvider != null;
    this.mCourseApiProvider = mCourseApiProvider;
  }

  @Override
  public CoursePresenter get() {
    return MembersInjectors.injectMembers(
        coursePresenterMembersInjector, new CoursePresenter(mCourseApiProvider.get()));
  }

  public static Factory<CoursePresenter> create(
      MembersInjector<CoursePresenter> coursePresenterMembersInjector,
      Provider<CourseApi> mCourseApiProvider) {
    return new CoursePresenter_Factory(coursePresenterMembersInjector, mCourseApiProvider);
  }
}
