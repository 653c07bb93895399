/*
 * Dagger factory for MyOrderListPresenter that holds one Provider per constructor argument. get()
 * asks each provider for an instance in constructor order, OrderApi first and then NewsStoreApi,
 * and passes both to newInstance. Each get() call therefore yields a new presenter. create is the
 * static entry point that wraps the two providers.
 */
package com.garlanix.tg.parent.ui.order.presenter;

import com.garlanix.tg.parent.api.order.OrderApi;
import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyOrderListPresenter_Factory implements Factory<MyOrderListPresenter> {
    private final Provider<OrderApi> orderApiProvider;
    private final Provider<NewsStoreApi> apiProvider;

    public MyOrderListPresenter_Factory(Provider<OrderApi> orderApiProvider, Provider<NewsStoreApi> apiProvider) {
        this.orderApiProvider = orderApiProvider;
        this.apiProvider = apiProvider;
    }

    public static MyOrderListPresenter_Factory create(
        Provider<OrderApi> orderApiProvider, Provider<NewsStoreApi> apiProvider) {
        return new MyOrderListPresenter_Factory(orderApiProvider, apiProvider);
    }

    /**
     * Direct construction path that takes already resolved APIs instead of providers, in the same
     * argument order as the constructor.
     */
    public static MyOrderListPresenter newInstance(OrderApi orderApi, NewsStoreApi api) {
        return new MyOrderListPresenter(orderApi, api);
    }

    @Override
    public MyOrderListPresenter get() {
        return newInstance(orderApiProvider.get(), apiProvider.get());
    }
}
