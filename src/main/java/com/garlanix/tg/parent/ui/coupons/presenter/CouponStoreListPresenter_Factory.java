/*
 * Builds CouponStoreListPresenter instances for Dagger. get asks the stored Provider for a
 * StoreApi on every call and constructs a new presenter around it. create wraps a provider in this
 * factory, and newInstance builds a presenter from an api the caller already holds.
 */
package com.garlanix.tg.parent.ui.coupons.presenter;

import com.garlanix.tg.parent.api.store.StoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponStoreListPresenter_Factory implements Factory<CouponStoreListPresenter> {
    private final Provider<StoreApi> storeApiProvider;

    public CouponStoreListPresenter_Factory(Provider<StoreApi> storeApiProvider) {
        this.storeApiProvider = storeApiProvider;
    }

    public static CouponStoreListPresenter_Factory create(Provider<StoreApi> storeApiProvider) {
        return new CouponStoreListPresenter_Factory(storeApiProvider);
    }

    @Override
    public CouponStoreListPresenter get() {
        // A new presenter object is made on each call, and the provider is asked for the api at
        // that moment rather than once at construction.
        return new CouponStoreListPresenter(storeApiProvider.get());
    }

    /**
     * Proxies {@link CouponStoreListPresenter#CouponStoreListPresenter(StoreApi)}.
     */
    public static CouponStoreListPresenter newInstance(StoreApi api) {
        return new CouponStoreListPresenter(api);
    }
}
