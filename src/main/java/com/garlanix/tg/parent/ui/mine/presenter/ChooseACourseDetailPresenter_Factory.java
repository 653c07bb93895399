/*
 * Builds ChooseACourseDetailPresenter instances for injection. get() takes a MessageWallApi from
 * the held provider on each call and returns a new presenter. create() wraps a provider in a
 * factory, and newInstance() builds a presenter from an api passed in directly.
 */
package com.garlanix.tg.parent.ui.mine.presenter;

import com.garlanix.tg.parent.api.messageWall.MessageWallApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseACourseDetailPresenter_Factory implements Factory<ChooseACourseDetailPresenter> {
    /**
     * The provider is asked again on every get(), so each new presenter receives whatever api
     * instance the provider returns at that moment.
     */
    private final Provider<MessageWallApi> mMessageWallApiProvider;

    public ChooseACourseDetailPresenter_Factory(Provider<MessageWallApi> mMessageWallApiProvider) {
        this.mMessageWallApiProvider = mMessageWallApiProvider;
    }

    @Override
    public ChooseACourseDetailPresenter get() {
        return new ChooseACourseDetailPresenter(mMessageWallApiProvider.get());
    }

    public static ChooseACourseDetailPresenter_Factory create(Provider<MessageWallApi> mMessageWallApiProvider) {
        return new ChooseACourseDetailPresenter_Factory(mMessageWallApiProvider);
    }

    public static ChooseACourseDetailPresenter newInstance(MessageWallApi mMessageWallApi) {
        return new ChooseACourseDetailPresenter(mMessageWallApi);
    }
}
