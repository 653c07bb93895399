/*
 * Fills the presenter field of a BaseCommunityListFragment by taking one presenter from the
 * provider on each injectMembers call. It passes that presenter to the field setter defined for
 * BaseCommunityMVPFragment, since the field is declared there.
 */
package com.garlanix.tg.parent.ui.community.fragment;

import com.garlanix.tg.parent.common.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCommunityListFragment_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseCommunityListFragment<T>> {
    private final Provider<T> mPresenterProvider;

    public BaseCommunityListFragment_MembersInjector(Provider<T> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Wraps the provider in a new injector; the provider is only queried when injectMembers runs.
     */
    public static <T extends BasePresenter> MembersInjector<BaseCommunityListFragment<T>> create(Provider<T> mPresenterProvider) {
        return new BaseCommunityListFragment_MembersInjector<>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseCommunityListFragment<T> instance) {
        BaseCommunityMVPFragment_MembersInjector.injectMPresenter(instance, this.mPresenterProvider.get());
    }
}
