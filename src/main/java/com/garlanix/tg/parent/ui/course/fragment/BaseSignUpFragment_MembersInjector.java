/*
 * Supplies a BaseSignUpFragment with its presenter through Dagger. Each injectMembers call takes a
 * fresh value from the provider and hands it to the shared base-fragment injector, which stores it
 * as the fragment's mPresenter.
 */
package com.garlanix.tg.parent.ui.course.fragment;

import com.garlanix.tg.parent.common.base.fragment.BaseMVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.course.presenter.CourseSignUpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSignUpFragment_MembersInjector implements MembersInjector<BaseSignUpFragment> {
  private final Provider<CourseSignUpPresenter> mPresenterProvider;

  public BaseSignUpFragment_MembersInjector(Provider<CourseSignUpPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BaseSignUpFragment> create(
      Provider<CourseSignUpPresenter> mPresenterProvider) {
    return new BaseSignUpFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseSignUpFragment instance) {
    // Each call asks the provider again, so whether the fragment gets a shared or a new
    // CourseSignUpPresenter depends on the provider's binding.
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
