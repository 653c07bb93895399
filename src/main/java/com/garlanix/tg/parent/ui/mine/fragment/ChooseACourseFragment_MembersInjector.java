/*
 * Supplies a ChooseACourseFragment with its presenter. The constructor or create keeps the given
 * provider, and each injectMembers call takes a presenter from it and passes the fragment and that
 * presenter to MVPFragmentMembersInjector.injectMPresenter.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import com.garlanix.tg.parent.common.base.fragment.MVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.mine.presenter.ChooseACoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseACourseFragment_MembersInjector implements MembersInjector<ChooseACourseFragment> {
  private final Provider<ChooseACoursePresenter> mPresenterProvider;

  public ChooseACourseFragment_MembersInjector(Provider<ChooseACoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChooseACourseFragment> create(
      Provider<ChooseACoursePresenter> mPresenterProvider) {
    return new ChooseACourseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseACourseFragment instance) {
    // get() is called on every injection, so how many presenters exist depends on the provider.
    MVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
