/*
 * Builds an OrderPresenter on each get call: it constructs the presenter with an OrdersApi from
 * the provider and then runs the members injector on the new object. Both collaborators are held
 * from construction. Their null checks are asserts, so they apply only when assertions are
 * enabled. create is a static shortcut for the constructor.
 */
package com.garlanix.tg.parent.ui.orders.presenter;

import com.garlanix.tg.parent.api.orders.OrdersApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
  private final MembersInjector<OrderPresenter> orderPresenterMembersInjector;
  private final Provider<OrdersApi> ordersApiProvider;

  public OrderPresenter_Factory(MembersInjector<OrderPresenter> orderPresenterMembersInjector, Provider<OrdersApi> ordersApiProvider) {  
    assert orderPresenterMembersInjector != null;
    this.orderPresenterMembersInjector = orderPresenterMembersInjector;
    assert ordersApiProvider != null;
    this.ordersApiProvider = ordersApiProvider;
  }

  @Override
  public OrderPresenter get() {  
    // Constructor injection happens first, and then field and method injection runs through
    // MembersInjectors on the finished instance.
    return MembersInjectors.injectMembers(orderPresenterMembersInjector, new OrderPresenter(ordersApiProvider.get()));
  }

  public static Factory<OrderPresenter> create(MembersInjector<OrderPresenter> orderPresenterMembersInjector, Provider<OrdersApi> ordersApiProvider) {  
      return new OrderPresenter_Factory(orderPresenterMembersInjector, ordersApiProvider);
  }
}
