/*
 * Sets FanFollowFragment's presenter. Each injectMembers call takes one FanFollowPresenter from
 * the provider and passes it to StoreMVPFragment_MembersInjector.injectMPresenter, a helper from
 * the store package.
 */
package com.garlanix.tg.parent.ui.community.fragment;

import com.garlanix.tg.parent.ui.community.presenter.FanFollowPresenter;
import com.garlanix.tg.parent.ui.store.fragment.StoreMVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FanFollowFragment_MembersInjector implements MembersInjector<FanFollowFragment> {
  private final Provider<FanFollowPresenter> mPresenterProvider;

  public FanFollowFragment_MembersInjector(Provider<FanFollowPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same as the constructor: it only stores the provider, and nothing is fetched until
   * injectMembers runs.
   */
  public static MembersInjector<FanFollowFragment> create(
      Provider<FanFollowPresenter> mPresenterProvider) {
    return new FanFollowFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FanFollowFragment instance) {
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
