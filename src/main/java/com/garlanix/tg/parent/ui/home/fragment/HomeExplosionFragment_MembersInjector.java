/*
 * Supplies a HomeExplosionFragment with its presenter. create wraps a presenter provider.
 * injectMembers then asks that provider for a presenter and passes it, together with the fragment,
 * to BaseMVPFragmentMembersInjector.injectMPresenter.
 */
package com.garlanix.tg.parent.ui.home.fragment;

import com.garlanix.tg.parent.common.base.fragment.BaseMVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.home.presenter.HomeExplosionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeExplosionFragment_MembersInjector implements MembersInjector<HomeExplosionFragment> {
  private final Provider<HomeExplosionPresenter> mPresenterProvider;

  public HomeExplosionFragment_MembersInjector(Provider<HomeExplosionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeExplosionFragment> create(
      Provider<HomeExplosionPresenter> mPresenterProvider) {
    return new HomeExplosionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeExplosionFragment instance) {
    // Each injection makes a fresh get() call, so whether fragments share one presenter depends on
    // the provider's scope.
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
