/*
 * Builds MessageWallPresenter instances for injection. get() asks the held provider for a
 * MessageWallApi on every call and constructs a new presenter. create() wraps a provider, and
 * newInstance() builds a presenter from an api passed in directly.
 */
package com.garlanix.tg.parent.ui.mine.presenter;

import com.garlanix.tg.parent.api.messageWall.MessageWallApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageWallPresenter_Factory implements Factory<MessageWallPresenter> {
    /**
     * The provider is consulted on each get(), so every presenter gets whatever api instance the
     * provider returns at that time.
     */
    private final Provider<MessageWallApi> mMessageWallApiProvider;

    public MessageWallPresenter_Factory(Provider<MessageWallApi> mMessageWallApiProvider) {
        this.mMessageWallApiProvider = mMessageWallApiProvider;
    }

    @Override
    public MessageWallPresenter get() {
        return new MessageWallPresenter(mMessageWallApiProvider.get());
    }

    public static MessageWallPresenter_Factory create(Provider<MessageWallApi> mMessageWallApiProvider) {
        return new MessageWallPresenter_Factory(mMessageWallApiProvider);
    }

    public static MessageWallPresenter newInstance(MessageWallApi mMessageWallApi) {
        return new MessageWallPresenter(mMessageWallApi);
    }
}
