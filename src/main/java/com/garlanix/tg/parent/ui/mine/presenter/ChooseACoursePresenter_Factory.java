/*
 * Builds ChooseACoursePresenter instances for injection. get() asks the held provider for a
 * MessageWallApi on every call and constructs a new presenter. create() wraps a provider, and
 * newInstance() builds directly from a given api.
 */
package com.garlanix.tg.parent.ui.mine.presenter;

import com.garlanix.tg.parent.api.messageWall.MessageWallApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseACoursePresenter_Factory implements Factory<ChooseACoursePresenter> {
    /**
     * The provider is read on each get(), never cached, so successive presenters may receive
     * different api instances.
     */
    private final Provider<MessageWallApi> mMessageWallApiProvider;

    public ChooseACoursePresenter_Factory(Provider<MessageWallApi> mMessageWallApiProvider) {
        this.mMessageWallApiProvider = mMessageWallApiProvider;
    }

    @Override
    public ChooseACoursePresenter get() {
        return new ChooseACoursePresenter(mMessageWallApiProvider.get());
    }

    public static ChooseACoursePresenter_Factory create(Provider<MessageWallApi> mMessageWallApiProvider) {
        return new ChooseACoursePresenter_Factory(mMessageWallApiProvider);
    }

    public static ChooseACoursePresenter newInstance(MessageWallApi mMessageWallApi) {
        return new ChooseACoursePresenter(mMessageWallApi);
    }
}
