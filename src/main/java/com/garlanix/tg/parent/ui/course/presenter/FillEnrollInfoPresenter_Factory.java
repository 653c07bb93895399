/*
 * Gives Dagger a way to build FillEnrollInfoPresenter. get() asks the provider for a CourseApi,
 * constructs the presenter with it and then applies the members injector before handing it back.
 * Nothing is cached, so each get() yields a separate presenter. create is the static path that
 * packages the injector and provider.
 */
package com.garlanix.tg.parent.ui.course.presenter;

import com.garlanix.tg.parent.api.course.CourseApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FillEnrollInfoPresenter_Factory implements Factory<FillEnrollInfoPresenter> {
  private final MembersInjector<FillEnrollInfoPresenter> fillEnrollInfoPresenterMembersInjector;
  private final Provider<CourseApi> mCourseApiProvider;

  public FillEnrollInfoPresenter_Factory(
      MembersInjector<FillEnrollInfoPresenter> fillEnrollInfoPresenterMembersInjector,
      Provider<CourseApi> mCourseApiProvider) {
    // These checks are active only when assertions are enabled at runtime.
    assert fillEnrollInfoPresenterMembersInjector != null;
    this.fillEnrollInfoPresenterMembersInjector = fillEnrollInfoPresenterMembersInjector;
    assert mCourseApiProvider != null;
    this.mCourseApiProvider = mCourseApiProvider;
  }

  @Override
  public FillEnrollInfoPresenter get() {
    // Members injection runs after construction, so the constructor cannot rely on injected
    // fields.
    return MembersInjectors.injectMembers(
        fillEnrollInfoPresenterMembersInjector,
        new FillEnrollInfoPresenter(mCourseApiProvider.get()));
  }

  public static Factory<FillEnrollInfoPresenter> create(
      MembersInjector<FillEnrollInfoPresenter> fillEnrollInfoPresenterMembersInjector,
      Provider<CourseApi> mCourseApiProvider) {
    return new FillEnrollInfoPresenter_Factory(
        fillEnrollInfoPresenterMembersInjector, mCourseApiProvider);
  }
}
