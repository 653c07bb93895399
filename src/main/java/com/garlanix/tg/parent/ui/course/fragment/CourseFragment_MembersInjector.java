/*
 * Dagger members injector that sets CourseFragment's mPresenter from a presenter provider. Each
 * injectMembers call asks the provider again, so whether several fragments share one presenter
 * depends on how that provider is scoped.
 */
package com.garlanix.tg.parent.ui.course.fragment;

import com.garlanix.tg.parent.ui.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseFragment_MembersInjector implements MembersInjector<CourseFragment> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public CourseFragment_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
    // This check runs only when JVM assertions are enabled; without them a null provider is stored
    // and the failure appears at get() during injection.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseFragment> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new CourseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
