/*
 * Dagger factory for HomePresenter: it keeps providers for StoreApi and CouponsApi and builds a
 * new presenter from both on every get().
 */
package com.garlanix.tg.parent.ui.home.presenter;

import com.garlanix.tg.parent.api.coupons.CouponsApi;
import com.garlanix.tg.parent.api.store.StoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
    private final Provider<StoreApi> storeApiProvider;
    private final Provider<CouponsApi> couponsApiProvider;
    public HomePresenter_Factory(Provider<StoreApi> storeApiProvider,Provider<CouponsApi> couponsApiProvider) {
        this.storeApiProvider = storeApiProvider;
        this.couponsApiProvider = couponsApiProvider;
    }

    /**
     * create builds a factory around two providers, while newInstance bypasses providers and takes
     * ready StoreApi and CouponsApi objects.
     */
    public static HomePresenter_Factory create(Provider<StoreApi> storeApiProvider,Provider<CouponsApi> couponsApiProvider) {
        return new HomePresenter_Factory(storeApiProvider,couponsApiProvider);
    }
    
    public static HomePresenter newInstance(StoreApi storeApi,CouponsApi couponsApi) {
        return new HomePresenter(storeApi,couponsApi);
    }

    @Override
    public HomePresenter get() {
        // Provider order matches the constructor: store API first, coupons API second.
        return new HomePresenter(storeApiProvider.get(),couponsApiProvider.get());
    }
}
