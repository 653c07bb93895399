/*
 * Dagger factory for FindNewPresenter: it holds a provider for each API, and on every get() it
 * asks both providers for an instance and builds a new presenter from them.
 */
package com.garlanix.tg.parent.ui.home.presenter;

import com.garlanix.tg.parent.api.child.ChildApi;
import com.garlanix.tg.parent.api.mine.MyInfoApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindNewPresenter_Factory implements Factory<FindNewPresenter> {
    private final Provider<MyInfoApi> myInfoApiProvider;
    private final Provider<ChildApi> childApiProvider;

    public FindNewPresenter_Factory(Provider<MyInfoApi> myInfoApiProvider,Provider<ChildApi> childApiProvider) {
        this.myInfoApiProvider = myInfoApiProvider;
        this.childApiProvider = childApiProvider;
    }

    /**
     * Static helpers: create wraps the two providers in a factory, while newInstance skips
     * providers and builds a presenter from ready API objects.
     */
    public static FindNewPresenter_Factory create(Provider<MyInfoApi> myInfoApiProvider,Provider<ChildApi> childApiProvider) {
        return new FindNewPresenter_Factory(myInfoApiProvider,childApiProvider);
    }

    public static FindNewPresenter newInstance(MyInfoApi myInfoApi,ChildApi childApi) {
        return new FindNewPresenter(myInfoApi,childApi);
    }

    @Override
    public FindNewPresenter get() {
        return new FindNewPresenter(myInfoApiProvider.get(),childApiProvider.get());
    }
}
