/*
 * Gives an OrderDetailsFragment its presenter for Dagger, in the same way as the order-list
 * injector. The Provider is stored at construction, and each injectMembers call passes a fresh
 * get() result to BaseMVPFragmentMembersInjector.injectMPresenter, which assigns it.
 */
package com.garlanix.tg.parent.ui.order.fragment;

import com.garlanix.tg.parent.common.base.fragment.BaseMVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.order.presenter.OrderDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailsFragment_MembersInjector implements MembersInjector<OrderDetailsFragment> {
  private final Provider<OrderDetailsPresenter> mPresenterProvider;

  public OrderDetailsFragment_MembersInjector(Provider<OrderDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderDetailsFragment> create(
      Provider<OrderDetailsPresenter> mPresenterProvider) {
    return new OrderDetailsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailsFragment instance) {
    // The Provider is asked again on each call, so injecting the same fragment twice replaces its
    // presenter with whatever the Provider returns then.
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
