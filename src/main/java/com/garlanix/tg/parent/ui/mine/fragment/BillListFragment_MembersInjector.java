/*
 * Dagger member injector for BillListFragment: it keeps a presenter provider, and injectMembers
 * stores whatever that provider returns into the fragment's mPresenter. A null fragment is
 * rejected with NullPointerException.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import com.garlanix.tg.parent.ui.mine.presenter.BillListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillListFragment_MembersInjector implements MembersInjector<BillListFragment> {
  private final Provider<BillListPresenter> mPresenterProvider;

  public BillListFragment_MembersInjector(Provider<BillListPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BillListFragment> create(
      Provider<BillListPresenter> mPresenterProvider) {
    return new BillListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BillListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fragment relies on mPresenter being set here before initEventAndData calls pageBillList.
    instance.mPresenter = mPresenterProvider.get();
  }
}
