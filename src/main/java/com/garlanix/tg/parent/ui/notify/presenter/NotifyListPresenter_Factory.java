/*
 * Supplies NotifyListPresenter instances through Dagger's Factory. Each get takes a NotifyApi from
 * the provider and builds a new presenter.
 */
package com.garlanix.tg.parent.ui.notify.presenter;

import com.garlanix.tg.parent.api.notify.NotifyApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotifyListPresenter_Factory implements Factory<NotifyListPresenter> {
    private final Provider<NotifyApi> notifyApiProvider;

    public NotifyListPresenter_Factory(Provider<NotifyApi> notifyApiProvider) {
        this.notifyApiProvider = notifyApiProvider;
    }

    @Override
    public NotifyListPresenter get() {
        // Nothing is cached: each call asks the provider again and returns a fresh presenter.
        return new NotifyListPresenter(notifyApiProvider.get());
    }

    public static NotifyListPresenter_Factory create(Provider<NotifyApi> notifyApiProvider) {
        return new NotifyListPresenter_Factory(notifyApiProvider);
    }

    /**
     * Proxies {@link NotifyListPresenter#NotifyListPresenter(NotifyApi)}.
     */
    public static NotifyListPresenter newInstance(NotifyApi notifyApi) {
        // Builds the presenter directly from a given NotifyApi, without going through a provider.
        return new NotifyListPresenter(notifyApi);
    }
}
