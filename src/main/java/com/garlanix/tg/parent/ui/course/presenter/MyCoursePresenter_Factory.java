/*
 * Creates MyCoursePresenter for Dagger. get() reads a CourseApi from the provider, builds the
 * presenter with it and then runs the members injector on the result. Each call produces a new
 * presenter, and create bundles the injector and provider into a factory.
 */
package com.garlanix.tg.parent.ui.course.presenter;

import com.garlanix.tg.parent.api.course.CourseApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyCoursePresenter_Factory implements Factory<MyCoursePresenter> {
  private final MembersInjector<MyCoursePresenter> myCoursePresenterMembersInjector;
  private final Provider<CourseApi> courseApiProvider;

  public MyCoursePresenter_Factory(
      MembersInjector<MyCoursePresenter> myCoursePresenterMembersInjector,
      Provider<CourseApi> courseApiProvider) {
    // These asserts check nothing unless JVM assertions are on.
    assert myCoursePresenterMembersInjector != null;
    this.myCoursePresenterMembersInjector = myCoursePresenterMembersInjector;
    assert courseApiProvider != null;
    this.courseApiProvider = courseApiProvider;
  }

  @Override
  public MyCoursePresenter get() {
    // Field injection follows construction, so fields it sets are not yet set inside the
    // constructor.
    return MembersInjectors.injectMembers(
        myCoursePresenterMembersInjector, new MyCoursePresenter(courseApiProvider.get()));
  }

  public static Factory<MyCoursePresenter> create(
      MembersInjector<MyCoursePresenter> myCoursePresenterMembersInjector,
      Provider<CourseApi> courseApiProvider) {
    return new MyCoursePresenter_Factory(myCoursePresenterMembersInjector, courseApiProvider);
  }
}
