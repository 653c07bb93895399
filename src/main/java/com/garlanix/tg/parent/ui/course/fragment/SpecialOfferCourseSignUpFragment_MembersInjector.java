/*
 * Supplies the sign-up fragment with its presenter: the injector keeps a presenter provider, and
 * each injectMembers call takes a presenter from it and assigns it through the base fragment's
 * presenter setter.
 */
package com.garlanix.tg.parent.ui.course.fragment;

import com.garlanix.tg.parent.common.base.fragment.BaseMVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.course.presenter.CourseSignUpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialOfferCourseSignUpFragment_MembersInjector implements MembersInjector<SpecialOfferCourseSignUpFragment> {
  private final Provider<CourseSignUpPresenter> mPresenterProvider;

  public SpecialOfferCourseSignUpFragment_MembersInjector(Provider<CourseSignUpPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SpecialOfferCourseSignUpFragment> create(Provider<CourseSignUpPresenter> mPresenterProvider) {
    return new SpecialOfferCourseSignUpFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SpecialOfferCourseSignUpFragment instance) {
    // The fragment needs this assignment before load, because it calls the presenter only when
    // mPresenter is not null.
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
