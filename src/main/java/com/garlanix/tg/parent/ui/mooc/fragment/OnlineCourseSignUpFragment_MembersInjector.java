/*
 * Hands an OnlineCourseSignUpFragment its presenter: Dagger calls injectMembers, which takes one
 * presenter from the provider and passes it to the shared base-fragment injector that sets the
 * presenter field.
 */
package com.garlanix.tg.parent.ui.mooc.fragment;

import com.garlanix.tg.parent.common.base.fragment.BaseMVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.mooc.presenter.OnlineCourseSignUpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineCourseSignUpFragment_MembersInjector implements MembersInjector<OnlineCourseSignUpFragment> {
    private final Provider<OnlineCourseSignUpPresenter> mPresenterProvider;

    /**
     * The provider is only stored here; no presenter is created until injectMembers runs.
     */
    public OnlineCourseSignUpFragment_MembersInjector(Provider<OnlineCourseSignUpPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<OnlineCourseSignUpFragment> create(Provider<OnlineCourseSignUpPresenter> mPresenterProvider) {
        return new OnlineCourseSignUpFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(OnlineCourseSignUpFragment instance) {
        // Calls get() once per injection; whether repeated injections share one presenter depends
        // on the provider's scope.
        BaseMVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
