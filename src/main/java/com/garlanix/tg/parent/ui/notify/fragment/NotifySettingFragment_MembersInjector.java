/*
 * Fills the presenter of a NotifySettingFragment through Dagger's MembersInjector. It takes one
 * NotifyListPresenter from the provider and hands it to
 * StoreMVPFragment_MembersInjector.injectMPresenter.
 */
package com.garlanix.tg.parent.ui.notify.fragment;

import com.garlanix.tg.parent.ui.notify.presenter.NotifyListPresenter;
import com.garlanix.tg.parent.ui.store.fragment.StoreMVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotifySettingFragment_MembersInjector implements MembersInjector<NotifySettingFragment> {
    private final Provider<NotifyListPresenter> mPresenterProvider;

    public NotifySettingFragment_MembersInjector(Provider<NotifyListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<NotifySettingFragment> create(Provider<NotifyListPresenter> mPresenterProvider) {
        return new NotifySettingFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(NotifySettingFragment instance) {
        // The provider is asked on every injection, so whether fragments share a presenter depends
        // on how that provider is bound.
        StoreMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }

}
