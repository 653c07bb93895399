/*
 * Gives an EducationBrandFragment its presenter: injectMembers takes an instance from the stored
 * provider and passes it, with the fragment, to BaseMVPFragmentMembersInjector.injectMPresenter.
 */
package com.garlanix.tg.parent.ui.newstore.fragment;

import com.garlanix.tg.parent.common.base.fragment.BaseMVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.newstore.presenter.EducationBrandPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EducationBrandFragment_MembersInjector implements MembersInjector<EducationBrandFragment> {
    private final Provider<EducationBrandPresenter> mPresenterProvider;

    public EducationBrandFragment_MembersInjector(Provider<EducationBrandPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<EducationBrandFragment> create(Provider<EducationBrandPresenter> mPresenterProvider) {
        return new EducationBrandFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(EducationBrandFragment instance) {
        // The provider is queried on every injection, so whether fragments share a presenter
        // depends on the provider's scope.
        BaseMVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
