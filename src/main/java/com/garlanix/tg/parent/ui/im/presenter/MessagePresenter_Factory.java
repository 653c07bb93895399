/*
 * Dagger factory for MessagePresenter: get pulls a PushApi from its provider and builds a new
 * presenter on each call, while newInstance builds one from a PushApi already in hand.
 */
package com.garlanix.tg.parent.ui.im.presenter;

import com.garlanix.tg.parent.api.push.PushApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
    /**
     * The provider is kept instead of a resolved PushApi, so a PushApi is fetched only when a
     * presenter is built.
     */
    private final Provider<PushApi> pushApiProvider;

    public MessagePresenter_Factory(Provider<PushApi> pushApiProvider) {
        this.pushApiProvider = pushApiProvider;
    }

    @Override
    public MessagePresenter get() {
        return newInstance(pushApiProvider.get());
    }

    public static MessagePresenter_Factory create(Provider<PushApi> pushApiProvider) {
        return new MessagePresenter_Factory(pushApiProvider);
    }

    public static MessagePresenter newInstance(PushApi pushApi) {
        return new MessagePresenter(pushApi);
    }
}
