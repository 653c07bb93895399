/*
 * Supplies the fragment's presenter: injectMembers takes a value from the Provider on each call
 * and hands it to the base MVP fragment's presenter injector, so whether the same instance is
 * reused depends on the provider. create is a static factory that returns the same result as the
 * constructor.
 */
package com.garlanix.tg.parent.ui.home.fragment;

import com.garlanix.tg.parent.common.base.fragment.BaseMVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.home.presenter.MechanismPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MechanismFragment_MembersInjector implements MembersInjector<MechanismFragment> {

    private final Provider<MechanismPresenter> mPresenterProvider;


    public MechanismFragment_MembersInjector(
            Provider<MechanismPresenter> mPresenterProvider
    ) {

        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MechanismFragment> create(
            Provider<MechanismPresenter> mPresenterProvider
    ) {

        return new MechanismFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MechanismFragment instance) {
        BaseMVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
