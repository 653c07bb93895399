/*
 * Dagger members injector for BaseRefreshListFragment: it keeps a presenter Provider and, on
 * injectMembers, stores one fetched presenter through
 * BaseMVPFragmentMembersInjector.injectMPresenter.
 */
package com.garlanix.tg.parent.common.base.fragment;

import com.garlanix.tg.parent.common.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseRefreshListFragmentMembersInjector<T extends BasePresenter>
  implements MembersInjector<BaseRefreshListFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseRefreshListFragmentMembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseRefreshListFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseRefreshListFragmentMembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseRefreshListFragment<T> instance) {
    // The presenter is fetched here at injection time, not in the constructor, so creating the
    // injector does not call the provider.
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
