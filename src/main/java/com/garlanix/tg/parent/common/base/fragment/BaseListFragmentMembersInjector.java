/*
 * Dagger members injector for BaseListFragment that fills its presenter from a Provider.
 * injectMembers takes one presenter from the provider and passes it, with the fragment, to
 * StoreMVPFragment_MembersInjector.injectMPresenter.
 */
package com.garlanix.tg.parent.common.base.fragment;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.ui.store.fragment.StoreMVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseListFragmentMembersInjector<T extends BasePresenter>
        implements MembersInjector<BaseListFragment<T>> {
    private final Provider<T> mPresenterProvider;

    public BaseListFragmentMembersInjector(Provider<T> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <T extends BasePresenter> MembersInjector<BaseListFragment<T>> create(
            Provider<T> mPresenterProvider) {
        return new BaseListFragmentMembersInjector<T>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseListFragment<T> instance) {
        // get is called on every injection, so whether fragments share a presenter depends on how
        // the provider is scoped.
        StoreMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
