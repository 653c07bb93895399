/*
 * Dagger factory that builds a new HomeExplosionPresenter from the StoreApi provider on each
 * get(); create wraps a provider, and newInstance builds directly from a StoreApi.
 */
package com.garlanix.tg.parent.ui.home.presenter;

import com.garlanix.tg.parent.api.store.StoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeExplosionPresenter_Factory implements Factory<HomeExplosionPresenter> {
    private final Provider<StoreApi> apiProvider;

    public HomeExplosionPresenter_Factory(Provider<StoreApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static HomeExplosionPresenter_Factory create(Provider<StoreApi> apiProvider) {
        return new HomeExplosionPresenter_Factory(apiProvider);
    }

    public static HomeExplosionPresenter newInstance(StoreApi storeApi) {
        return new HomeExplosionPresenter(storeApi);
    }

    @Override
    public HomeExplosionPresenter get() {
        // Nothing is cached here; each call asks the provider again and constructs a fresh
        // presenter.
        return new HomeExplosionPresenter(apiProvider.get());
    }
}
