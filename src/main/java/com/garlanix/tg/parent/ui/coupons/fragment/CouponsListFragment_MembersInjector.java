/*
 * Injects CouponsListFragment's presenter for Dagger. The provider given to the constructor or to
 * create is held, and each injectMembers call takes one presenter from it and passes it to the
 * store MVP fragment injector's mPresenter setter along with the fragment.
 */
package com.garlanix.tg.parent.ui.coupons.fragment;

import com.garlanix.tg.parent.ui.coupons.presenter.CouponsListPresenter;
import com.garlanix.tg.parent.ui.store.fragment.StoreMVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponsListFragment_MembersInjector implements MembersInjector<CouponsListFragment> {
    private final Provider<CouponsListPresenter> mPresenterProvider;

    public CouponsListFragment_MembersInjector(Provider<CouponsListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CouponsListFragment> create(Provider<CouponsListPresenter> mPresenterProvider) {
        return new CouponsListFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CouponsListFragment instance) {
        StoreMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
