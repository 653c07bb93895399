/*
 * Dagger members injector for MVPListFragment: for each fragment passed to injectMembers it takes
 * a presenter from the Provider and sets it through MVPFragmentMembersInjector.injectMPresenter,
 * the injection its parent fragment type uses.
 */
package com.garlanix.tg.parent.refresh;

import com.garlanix.tg.parent.common.base.fragment.MVPFragmentMembersInjector;
import com.garlanix.tg.parent.common.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MVPListFragmentMembersInjector<T extends BasePresenter> implements MembersInjector<MVPListFragment<T>> {
    private final Provider<T> presenterProvider;

    public MVPListFragmentMembersInjector(Provider<T> mPresenterProvider) {
        this.presenterProvider = mPresenterProvider;
    }

    public static <T extends BasePresenter> MembersInjector<MVPListFragment<T>> create(Provider<T> mPresenterProvider) {
        return new MVPListFragmentMembersInjector<>(mPresenterProvider);
    }

    @Override
    public void injectMembers(MVPListFragment<T> instance) {
        MVPFragmentMembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
