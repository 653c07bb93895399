/*
 * Dagger members injector for BaseListRefreshListFragment: create or the constructor wraps a
 * presenter Provider, and injectMembers fetches one presenter and stores it through
 * BaseMVPFragmentMembersInjector.injectMPresenter.
 */
package com.garlanix.tg.parent.common.base.fragment;

import com.garlanix.tg.parent.common.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseListRefreshListFragmentMembersInjector<T extends BasePresenter>
        implements MembersInjector<BaseListRefreshListFragment<T>> {
    private final Provider<T> mPresenterProvider;

    public BaseListRefreshListFragmentMembersInjector(Provider<T> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <T extends BasePresenter> MembersInjector<BaseListRefreshListFragment<T>> create(
            Provider<T> mPresenterProvider) {
        return new BaseListRefreshListFragmentMembersInjector<T>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseListRefreshListFragment<T> instance) {
        // This call compiles only because this fragment type is a BaseMVPFragment, so the shared
        // static setter can write its mPresenter field.
        BaseMVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
