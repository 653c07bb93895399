/*
 * Dagger members injector that fills ChildCircleFragment's presenter. Each injectMembers call
 * takes a value from the provider and passes it to
 * StoreMVPFragment_MembersInjector.injectMPresenter, the shared presenter setter, and create is a
 * static factory for the same constructor.
 */
package com.garlanix.tg.parent.ui.child.circle.fragment;

import com.garlanix.tg.parent.ui.child.circle.presenter.ChildCirclePresenter;
import com.garlanix.tg.parent.ui.store.fragment.StoreMVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildCircleFragment_MembersInjector implements MembersInjector<ChildCircleFragment> {

    private final Provider<ChildCirclePresenter> mPresenterProvider;

    public ChildCircleFragment_MembersInjector(Provider<ChildCirclePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ChildCircleFragment> create(Provider<ChildCirclePresenter> mPresenterProvider) {
        return new ChildCircleFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ChildCircleFragment instance) {
        StoreMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
