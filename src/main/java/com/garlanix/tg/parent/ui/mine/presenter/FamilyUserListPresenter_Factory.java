/*
 * Builds FamilyUserListPresenter instances for injection. get() pulls a FamilyUserApi from the
 * held provider on each call and returns a new presenter. create() wraps a provider, and
 * newInstance() builds a presenter from an api passed in directly.
 */
package com.garlanix.tg.parent.ui.mine.presenter;

import com.garlanix.tg.parent.api.mine.FamilyUserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FamilyUserListPresenter_Factory implements Factory<FamilyUserListPresenter> {
    /**
     * The provider is consulted on every get(), so each presenter gets whatever api instance the
     * provider supplies at that point.
     */
    private final Provider<FamilyUserApi> mFamilyUserApiProvider;

    public FamilyUserListPresenter_Factory(Provider<FamilyUserApi> mFamilyUserApiProvider) {
        this.mFamilyUserApiProvider = mFamilyUserApiProvider;
    }

    @Override
    public FamilyUserListPresenter get() {
        return new FamilyUserListPresenter(mFamilyUserApiProvider.get());
    }

    public static FamilyUserListPresenter_Factory create(Provider<FamilyUserApi> mFamilyUserApiProvider) {
        return new FamilyUserListPresenter_Factory(mFamilyUserApiProvider);
    }

    public static FamilyUserListPresenter newInstance(FamilyUserApi mFamilyUserApi) {
        return new FamilyUserListPresenter(mFamilyUserApi);
    }
}
