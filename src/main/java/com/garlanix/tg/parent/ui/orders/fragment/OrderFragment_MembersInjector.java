/*
 * Sets the presenter field on an OrderFragment from a provider and takes a new value from the
 * provider on each injectMembers call. A null fragment throws NullPointerException. The provider's
 * null check in the constructor is an assert, so it runs only when assertions are enabled.
 */
package com.garlanix.tg.parent.ui.orders.fragment;

import com.garlanix.tg.parent.ui.orders.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public OrderFragment_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderFragment> create(Provider<OrderPresenter> mPresenterProvider) {  
      return new OrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the field directly, so mPresenter must stay accessible from this package.
    instance.mPresenter = mPresenterProvider.get();
  }
}
