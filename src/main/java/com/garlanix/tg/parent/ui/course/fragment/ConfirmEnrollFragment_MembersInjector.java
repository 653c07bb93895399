/*
 * Supplies a ConfirmEnrollFragment with its presenter: the injector keeps one Provider, and each
 * injectMembers call writes that provider's current result into the fragment's mPresenter field.
 */
package com.garlanix.tg.parent.ui.course.fragment;

import com.garlanix.tg.parent.ui.course.presenter.ConfirmEnrollPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmEnrollFragment_MembersInjector implements MembersInjector<ConfirmEnrollFragment> {
    private final Provider<ConfirmEnrollPresenter> mPresenterProvider;

    public ConfirmEnrollFragment_MembersInjector(Provider<ConfirmEnrollPresenter> mPresenterProvider) {
        // This assert is checked only when JVM assertions are enabled; otherwise a null provider
        // is stored and is not used until injectMembers calls get.
        assert  mPresenterProvider!=null;
        this.mPresenterProvider = mPresenterProvider;
    }
    public static MembersInjector<ConfirmEnrollFragment> create(Provider<ConfirmEnrollPresenter> mPresenterProvider) {
        return new ConfirmEnrollFragment_MembersInjector(mPresenterProvider);
    }
    @Override
    public void injectMembers(ConfirmEnrollFragment instance) {
        // A null fragment is rejected before the provider is asked, so no presenter is obtained
        // for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }
}
