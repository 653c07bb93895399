/*
 * Gives a MyOrderListFragment its presenter for Dagger. The constructor and create only store the
 * Provider. Each injectMembers call then takes a presenter from it and hands it to
 * BaseMVPFragmentMembersInjector.injectMPresenter, which sets it on the fragment.
 */
package com.garlanix.tg.parent.ui.order.fragment;

import com.garlanix.tg.parent.common.base.fragment.BaseMVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.order.presenter.MyOrderListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderListFragment_MembersInjector implements MembersInjector<MyOrderListFragment> {
  private final Provider<MyOrderListPresenter> mPresenterProvider;

  public MyOrderListFragment_MembersInjector(Provider<MyOrderListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyOrderListFragment> create(
      Provider<MyOrderListPresenter> mPresenterProvider) {
    return new MyOrderListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyOrderListFragment instance) {
    // get() runs on every injection, so whether two fragments share one presenter depends on the
    // Provider's scope, not on this class.
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
