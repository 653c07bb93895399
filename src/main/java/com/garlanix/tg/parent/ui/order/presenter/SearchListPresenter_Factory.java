/*
 * Dagger factory for SearchListPresenter. Each get() pulls an OrderApi from the provider and
 * passes it to the constructor, so every call yields a new presenter.
 */
package com.garlanix.tg.parent.ui.order.presenter;

import com.garlanix.tg.parent.api.order.OrderApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchListPresenter_Factory implements Factory<SearchListPresenter> {
  private final Provider<OrderApi> orderApiProvider;

  public SearchListPresenter_Factory(Provider<OrderApi> orderApiProvider) {
    this.orderApiProvider = orderApiProvider;
  }

  @Override
  public SearchListPresenter get() {
    return newInstance(orderApiProvider.get());
  }

  public static SearchListPresenter_Factory create(Provider<OrderApi> orderApiProvider) {
    return new SearchListPresenter_Factory(orderApiProvider);
  }

  /**
   * Builds a presenter directly from an OrderApi already at hand, without the provider.
   */
  public static SearchListPresenter newInstance(OrderApi mOrderApi) {
    return new SearchListPresenter(mOrderApi);
  }
}
