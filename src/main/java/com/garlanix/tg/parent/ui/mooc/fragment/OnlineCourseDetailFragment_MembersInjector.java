/*
 * Dagger members injector for OnlineCourseDetailFragment: it keeps a provider of
 * OnlineCourseDetailPresenter and, on each injectMembers call, takes a presenter from it and hands
 * it with the fragment to BaseMVPFragmentMembersInjector.injectMPresenter, which sets the
 * presenter field.
 */
package com.garlanix.tg.parent.ui.mooc.fragment;

import com.garlanix.tg.parent.common.base.fragment.BaseMVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.mooc.presenter.OnlineCourseDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineCourseDetailFragment_MembersInjector implements MembersInjector<OnlineCourseDetailFragment> {
  private final Provider<OnlineCourseDetailPresenter> mPresenterProvider;

  public OnlineCourseDetailFragment_MembersInjector(
      Provider<OnlineCourseDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OnlineCourseDetailFragment> create(
      Provider<OnlineCourseDetailPresenter> mPresenterProvider) {
    return new OnlineCourseDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OnlineCourseDetailFragment instance) {
    // get() runs once per injection, so whether fragments share a presenter depends on the
    // provider's scope.
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
