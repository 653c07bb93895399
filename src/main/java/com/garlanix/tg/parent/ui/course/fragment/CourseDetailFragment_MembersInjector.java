/*
 * Supplies a CourseDetailFragment with its presenter under Dagger's MembersInjector contract. The
 * provider given to the constructor or to create is kept, and each injectMembers call takes a
 * presenter from it and hands it to the base fragment's injector to assign.
 */
package com.garlanix.tg.parent.ui.course.fragment;

import com.garlanix.tg.parent.common.base.fragment.BaseMVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.course.presenter.CourseDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailFragment_MembersInjector implements MembersInjector<CourseDetailFragment> {
  private final Provider<CourseDetailPresenter> mPresenterProvider;

  public CourseDetailFragment_MembersInjector(Provider<CourseDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseDetailFragment> create(
      Provider<CourseDetailPresenter> mPresenterProvider) {
    return new CourseDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseDetailFragment instance) {
    // Calls get() on every injection, so whether fragments share a presenter depends on the
    // provider's scope.
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
