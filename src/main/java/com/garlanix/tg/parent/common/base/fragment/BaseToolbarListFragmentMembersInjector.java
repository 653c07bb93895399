/*
 * Dagger members injector for BaseToolbarListFragment; injectMembers fetches a presenter from its
 * Provider and hands it, with the fragment, to StoreMVPFragment_MembersInjector.injectMPresenter,
 * so the fragment must be assignable to that method's parameter type.
 */
package com.garlanix.tg.parent.common.base.fragment;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.ui.store.fragment.StoreMVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseToolbarListFragmentMembersInjector<T extends BasePresenter>
        implements MembersInjector<BaseToolbarListFragment<T>> {
    private final Provider<T> mPresenterProvider;

    public BaseToolbarListFragmentMembersInjector(Provider<T> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory; same result as calling the constructor directly.
     */
    public static <T extends BasePresenter> MembersInjector<BaseToolbarListFragment<T>> create(
            Provider<T> mPresenterProvider) {
        return new BaseToolbarListFragmentMembersInjector<T>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseToolbarListFragment<T> instance) {
        StoreMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
