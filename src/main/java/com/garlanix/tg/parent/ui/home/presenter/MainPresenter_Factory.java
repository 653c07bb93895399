/*
 * Supplies MainPresenter instances for Dagger from two providers, one for AppVersionApi and one
 * for ChildApi. Each get() asks both providers for a value and builds a new presenter, so the
 * presenter receives whatever scope those providers apply. create wraps the providers, and
 * newInstance builds directly from two ready API objects in the constructor's argument order.
 */
package com.garlanix.tg.parent.ui.home.presenter;

import com.garlanix.tg.parent.api.app.AppVersionApi;
import com.garlanix.tg.parent.api.child.ChildApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
    private final Provider<AppVersionApi> appVersionApiProvider;
    private final Provider<ChildApi> childApiProvider;

    public MainPresenter_Factory(Provider<AppVersionApi> appVersionApiProvider, Provider<ChildApi> childApiProvider) {
        this.appVersionApiProvider = appVersionApiProvider;
        this.childApiProvider = childApiProvider;
    }

    @Override
    public MainPresenter get() {
        return newInstance(appVersionApiProvider.get(), childApiProvider.get());

    }

    public static MainPresenter_Factory create(Provider<AppVersionApi> appVersionApiProvider, Provider<ChildApi> childApiProvider) {
        return new MainPresenter_Factory(appVersionApiProvider, childApiProvider);
    }

    public static MainPresenter newInstance(AppVersionApi appVersionApi, ChildApi childApi) {
        return new MainPresenter(appVersionApi, childApi);
    }
}
