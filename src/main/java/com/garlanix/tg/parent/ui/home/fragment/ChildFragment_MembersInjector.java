/*
 * Fills a ChildFragment's presenter from a Provider. Each injectMembers call asks the provider for
 * a ChildPresenter and assigns it to mPresenter. create only wraps the constructor, and a null
 * fragment raises NullPointerException.
 */
package com.garlanix.tg.parent.ui.home.fragment;

import com.garlanix.tg.parent.ui.home.presenter.ChildPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildFragment_MembersInjector implements MembersInjector<ChildFragment> {

    private final Provider<ChildPresenter> mPresenterProvider;

    public ChildFragment_MembersInjector(Provider<ChildPresenter> mPresenterProvider) {

        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;

    }


    public static MembersInjector<ChildFragment> create(Provider<ChildPresenter> mPresenterProvider) {
        return new ChildFragment_MembersInjector(mPresenterProvider);

    }


    @Override
    public void injectMembers(ChildFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {

            instance.mPresenter = mPresenterProvider.get();

        }
    }
}
