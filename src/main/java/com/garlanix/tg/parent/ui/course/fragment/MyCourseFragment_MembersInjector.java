/*
 * Dagger members injector that sets MyCourseFragment's mPresenter from a Provider. create wraps
 * the provider. injectMembers throws NullPointerException for a null fragment, and otherwise
 * assigns the field directly with a fresh provider.get() on each call.
 */
package com.garlanix.tg.parent.ui.course.fragment;

import com.garlanix.tg.parent.ui.course.presenter.MyCoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCourseFragment_MembersInjector implements MembersInjector<MyCourseFragment> {
  private final Provider<MyCoursePresenter> mPresenterProvider;

  public MyCourseFragment_MembersInjector(Provider<MyCoursePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCourseFragment> create(
      Provider<MyCoursePresenter> mPresenterProvider) {
    return new MyCourseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCourseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
