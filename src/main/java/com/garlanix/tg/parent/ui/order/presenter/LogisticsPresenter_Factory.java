/*
 * Dagger factory for LogisticsPresenter: create wraps a Provider of OrderApi, and each get() call
 * takes an OrderApi from that provider and builds a new presenter through newInstance.
 */
package com.garlanix.tg.parent.ui.order.presenter;

import com.garlanix.tg.parent.api.order.OrderApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogisticsPresenter_Factory implements Factory<LogisticsPresenter> {
    private final Provider<OrderApi> orderApiProvider;

    public LogisticsPresenter_Factory(Provider<OrderApi> orderApiProvider) {
        this.orderApiProvider = orderApiProvider;
    }

    public static LogisticsPresenter_Factory create(Provider<OrderApi> orderApiProvider) {
        return new LogisticsPresenter_Factory(orderApiProvider);
    }

    /**
     * Direct construction path for callers that already hold an OrderApi instead of a provider.
     */
    public static LogisticsPresenter newInstance(OrderApi orderApi) {
        return new LogisticsPresenter(orderApi);
    }

    @Override
    public LogisticsPresenter get() {
        return newInstance(orderApiProvider.get());
    }
}
