/*
 * Injects the presenter into LikeCardFragment. On each injectMembers call it takes one presenter
 * from the provider and stores it in the fragment through
 * MVPFragmentMembersInjector.injectMPresenter. create is a static shortcut for the constructor.
 */
package com.garlanix.tg.parent.ui.order.fragment;

import com.garlanix.tg.parent.common.base.fragment.MVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.order.presenter.LikeCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikeCardFragment_MembersInjector implements MembersInjector<LikeCardFragment> {
  private final Provider<LikeCardPresenter> mPresenterProvider;

  public LikeCardFragment_MembersInjector(Provider<LikeCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LikeCardFragment> create(
      Provider<LikeCardPresenter> mPresenterProvider) {
    return new LikeCardFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LikeCardFragment instance) {
    // get is called once per injection, so the provider decides whether each fragment gets a new
    // or a shared presenter.
    MVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
