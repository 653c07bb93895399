/*
 * Dagger member injector for CashFragment: injectMembers places the provider's CashPresenter into
 * mPresenter and throws NullPointerException when handed a null fragment.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import com.garlanix.tg.parent.ui.mine.presenter.CashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashFragment_MembersInjector implements MembersInjector<CashFragment> {
  private final Provider<CashPresenter> mPresenterProvider;

  public CashFragment_MembersInjector(Provider<CashPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CashFragment> create(Provider<CashPresenter> mPresenterProvider) {
    return new CashFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CashFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is fetched from the provider on each injection call and not cached in this
    // injector.
    instance.mPresenter = mPresenterProvider.get();
  }
}
