/*
 * Dagger members injector for BaseLoadingListFragment; injectMembers gets one presenter from the
 * stored Provider and writes it with BaseMVPFragmentMembersInjector.injectMPresenter.
 */
package com.garlanix.tg.parent.common.base.fragment;

import com.garlanix.tg.parent.common.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLoadingListFragmentMembersInjector<T extends BasePresenter>
        implements MembersInjector<BaseLoadingListFragment<T>> {
    /**
     * Supplied at construction and never replaced, so every injection by this injector draws from
     * the same provider, once per injectMembers call.
     */
    private final Provider<T> mPresenterProvider;

    public BaseLoadingListFragmentMembersInjector(Provider<T> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <T extends BasePresenter> MembersInjector<BaseLoadingListFragment<T>> create(
            Provider<T> mPresenterProvider) {
        return new BaseLoadingListFragmentMembersInjector<T>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseLoadingListFragment<T> instance) {
        BaseMVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
