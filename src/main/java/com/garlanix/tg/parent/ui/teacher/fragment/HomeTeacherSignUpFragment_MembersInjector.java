/*
 * Sets the fragment's presenter: each injectMembers call takes a presenter from the provider given
 * at construction or to create and stores it into the fragment through MVPFragmentMembersInjector.
 */
package com.garlanix.tg.parent.ui.teacher.fragment;

import com.garlanix.tg.parent.common.base.fragment.MVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.teacher.presenter.HomeTeacherSignUpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeTeacherSignUpFragment_MembersInjector
    implements MembersInjector<HomeTeacherSignUpFragment> {
  private final Provider<HomeTeacherSignUpPresenter> mPresenterProvider;

  public HomeTeacherSignUpFragment_MembersInjector(
      Provider<HomeTeacherSignUpPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeTeacherSignUpFragment> create(
      Provider<HomeTeacherSignUpPresenter> mPresenterProvider) {
    return new HomeTeacherSignUpFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeTeacherSignUpFragment instance) {
    // Fragment methods that call mPresenter depend on this having run first.
    MVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
