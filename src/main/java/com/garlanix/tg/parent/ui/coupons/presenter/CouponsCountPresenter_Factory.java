/*
 * Builds CouponsCountPresenter instances for Dagger. get asks the stored Provider for a CouponsApi
 * on every call and wraps it in a new presenter. create and newInstance are the static entry
 * points for building the factory or a presenter directly.
 */
package com.garlanix.tg.parent.ui.coupons.presenter;

import com.garlanix.tg.parent.api.coupons.CouponsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponsCountPresenter_Factory implements Factory<CouponsCountPresenter> {
    private final Provider<CouponsApi> couponsApiProvider;

    public CouponsCountPresenter_Factory(Provider<CouponsApi> couponsApiProvider) {
        this.couponsApiProvider = couponsApiProvider;
    }

    public static CouponsCountPresenter_Factory create(Provider<CouponsApi> couponsApiProvider) {
        return new CouponsCountPresenter_Factory(couponsApiProvider);
    }

    @Override
    public CouponsCountPresenter get() {
        // Each call returns a new presenter, with the api fetched from the provider at that
        // moment.
        return new CouponsCountPresenter(couponsApiProvider.get());
    }

    /**
     * Proxies {@link CouponsCountPresenter#CouponsCountPresenter(CouponsApi)}.
     */
    public static CouponsCountPresenter newInstance(CouponsApi couponsApi) {
        return new CouponsCountPresenter(couponsApi);
    }
}
