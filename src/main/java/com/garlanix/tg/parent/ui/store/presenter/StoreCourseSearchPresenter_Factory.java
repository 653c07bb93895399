/*
 * Dagger factory for StoreCourseSearchPresenter. get builds a new presenter on each call, drawing
 * the StoreApi from the provider at that moment, while create wraps a provider and newInstance
 * builds a presenter directly from a ready StoreApi.
 */
package com.garlanix.tg.parent.ui.store.presenter;

import com.garlanix.tg.parent.api.store.StoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreCourseSearchPresenter_Factory
    implements Factory<StoreCourseSearchPresenter> {

    /**
     * Holds a provider rather than a StoreApi, so the API is fetched only when get runs.
     */
    private final Provider<StoreApi> storeApiProvider;

    public StoreCourseSearchPresenter_Factory(
        Provider<StoreApi> storeApiProvider) {
        this.storeApiProvider = storeApiProvider;
    }

    @Override
    public StoreCourseSearchPresenter get() {
        return new StoreCourseSearchPresenter(storeApiProvider.get());
    }

    public static StoreCourseSearchPresenter_Factory create(
        Provider<StoreApi> storeApiProvider) {
        return new StoreCourseSearchPresenter_Factory(storeApiProvider);
    }

    /**
     * Proxies {@link StoreCourseSearchPresenter#StoreCourseSearchPresenter(StoreApi)}.
     */
    public static StoreCourseSearchPresenter newInstance(
        StoreApi storeApi) {
        return new StoreCourseSearchPresenter(storeApi);
    }
}
