/*
 * Dagger members injector for HomeRecommendFragment. Each injectMembers call takes a
 * SharePresenter from the provider and passes it to the shared MVPFragment injector. It must run
 * before the fragment touches mPresenter, which share and onActivityResult both use.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import com.garlanix.tg.parent.common.base.fragment.MVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.mine.presenter.SharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeRecommendFragment_MembersInjector implements MembersInjector<HomeRecommendFragment> {
  private final Provider<SharePresenter> mPresenterProvider;

  public HomeRecommendFragment_MembersInjector(Provider<SharePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeRecommendFragment> create(
      Provider<SharePresenter> mPresenterProvider) {
    return new HomeRecommendFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeRecommendFragment instance) {
    // get() is called on every injection, so whether presenters are shared depends on the
    // provider's scope.
    MVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
