/*
 * Dagger factory for OrderDetailsPresenter that keeps a Provider for each constructor argument.
 * get() takes an OrderApi and then a NewsStoreApi from those providers and builds a new presenter
 * through newInstance on every call. create is the static entry point that wraps the two
 * providers.
 */
package com.garlanix.tg.parent.ui.order.presenter;

import com.garlanix.tg.parent.api.order.OrderApi;
import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailsPresenter_Factory implements Factory<OrderDetailsPresenter> {
    private final Provider<OrderApi> orderApiProvider;
    private final Provider<NewsStoreApi> apiProvider;

    public OrderDetailsPresenter_Factory(Provider<OrderApi> orderApiProvider, Provider<NewsStoreApi> apiProvider) {
        this.orderApiProvider = orderApiProvider;
        this.apiProvider = apiProvider;
    }

    public static OrderDetailsPresenter_Factory create(
        Provider<OrderApi> orderApiProvider, Provider<NewsStoreApi> apiProvider) {
        return new OrderDetailsPresenter_Factory(orderApiProvider, apiProvider);
    }

    /**
     * Builds a presenter directly from APIs that are already resolved, skipping the providers,
     * with arguments in constructor order.
     */
    public static OrderDetailsPresenter newInstance(OrderApi orderApi, NewsStoreApi api) {
        return new OrderDetailsPresenter(orderApi, api);
    }

    @Override
    public OrderDetailsPresenter get() {
        return newInstance(orderApiProvider.get(), apiProvider.get());
    }
}
