/*
 * Sets the presenter field of BaseCommunityMVPFragment. injectMembers takes one presenter from the
 * provider per call and passes it to the static setter, which other injectors also call directly.
 */
package com.garlanix.tg.parent.ui.community.fragment;

import com.garlanix.tg.parent.common.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCommunityMVPFragment_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseCommunityMVPFragment<T>> {
    private final Provider<T> mPresenterProvider;

    public BaseCommunityMVPFragment_MembersInjector(Provider<T> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <T extends BasePresenter> MembersInjector<BaseCommunityMVPFragment<T>> create(Provider<T> mPresenterProvider) {
        return new BaseCommunityMVPFragment_MembersInjector<>(mPresenterProvider);
    }

    /**
     * Assigns the public field directly; the fragment later relies on it being set before its
     * attachView call in onCreateView.
     */
    public static <T extends BasePresenter> void injectMPresenter(BaseCommunityMVPFragment<T> instance, T mPresenter) {
        instance.mPresenter = mPresenter;
    }

    @Override
    public void injectMembers(BaseCommunityMVPFragment<T> instance) {
        // Each call takes a presenter from the provider; whether it is a new instance depends on
        // how the provider is bound.
        injectMPresenter(instance, this.mPresenterProvider.get());
    }
}
