/*
 * Dagger factory that builds LikeCardPresenter: create wraps a Provider of OrderApi, and each
 * get() call pulls an OrderApi from that provider and constructs a new presenter through
 * newInstance.
 */
package com.garlanix.tg.parent.ui.order.presenter;

import com.garlanix.tg.parent.api.order.OrderApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeCardPresenter_Factory implements Factory<LikeCardPresenter> {
    private final Provider<OrderApi> orderApiProvider;

    public LikeCardPresenter_Factory(Provider<OrderApi> orderApiProvider) {
        this.orderApiProvider = orderApiProvider;
    }

    public static LikeCardPresenter_Factory create(Provider<OrderApi> orderApiProvider) {
        return new LikeCardPresenter_Factory(orderApiProvider);
    }

    /**
     * Builds a presenter straight from an OrderApi the caller already holds, without going through
     * the provider.
     */
    public static LikeCardPresenter newInstance(OrderApi orderApi) {
        return new LikeCardPresenter(orderApi);
    }

    @Override
    public LikeCardPresenter get() {
        return newInstance(orderApiProvider.get());
    }
}
