/*
 * Sets the presenter on a BasePostListFragment. create and the constructor only keep the Provider;
 * each injectMembers call takes one presenter from it and passes it to
 * BaseCommunityMVPFragment_MembersInjector.injectMPresenter.
 */
package com.garlanix.tg.parent.ui.community.fragment;

import com.garlanix.tg.parent.ui.community.presenter.BasePostListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePostListFragment_MembersInjector<T extends BasePostListPresenter> implements MembersInjector<BasePostListFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BasePostListFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePostListPresenter> MembersInjector<BasePostListFragment<T>> create(Provider<T> mPresenterProvider) {
    return new BasePostListFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BasePostListFragment<T> instance) {
    // get() is called on every injection, so each fragment receives whatever instance the provider
    // supplies at that moment.
    BaseCommunityMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
