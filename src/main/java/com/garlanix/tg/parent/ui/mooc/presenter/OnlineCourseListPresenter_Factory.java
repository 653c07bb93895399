/*
 * Dagger Factory for OnlineCourseListPresenter. get() asks the stored Provider for a MoocApi on
 * each call and builds a new presenter with it. create wraps a provider into a factory, and
 * newInstance builds a presenter straight from a MoocApi without any provider.
 */
package com.garlanix.tg.parent.ui.mooc.presenter;

import com.garlanix.tg.parent.api.mooc.MoocApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 在线课程
 *
 */
public final class OnlineCourseListPresenter_Factory implements Factory<OnlineCourseListPresenter> {
    private final Provider<MoocApi> moocApiProvider;

    public OnlineCourseListPresenter_Factory(Provider<MoocApi> moocApiProvider) {
        this.moocApiProvider = moocApiProvider;
    }

    @Override
    public OnlineCourseListPresenter get() {
        return new OnlineCourseListPresenter(moocApiProvider.get());
    }

    public static OnlineCourseListPresenter_Factory create(Provider<MoocApi> moocApiProvider) {
        return new OnlineCourseListPresenter_Factory(moocApiProvider);
    }

    public static OnlineCourseListPresenter newInstance(MoocApi moocApi) {
        return new OnlineCourseListPresenter(moocApi);
    }
}
