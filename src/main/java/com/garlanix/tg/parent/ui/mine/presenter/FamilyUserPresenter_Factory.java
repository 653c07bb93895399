/*
 * Builds FamilyUserPresenter instances for injection. get() takes a FamilyUserApi from the held
 * provider on each call and builds a new presenter. create() wraps a provider in a factory, and
 * newInstance() builds a presenter from an api passed in directly.
 */
package com.garlanix.tg.parent.ui.mine.presenter;

import com.garlanix.tg.parent.api.mine.FamilyUserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FamilyUserPresenter_Factory implements Factory<FamilyUserPresenter> {
    /**
     * The provider is read anew on every get() and is not cached.
     */
    private final Provider<FamilyUserApi> mFamilyUserApiProvider;

    public FamilyUserPresenter_Factory(Provider<FamilyUserApi> mFamilyUserApiProvider) {
        this.mFamilyUserApiProvider = mFamilyUserApiProvider;
    }

    @Override
    public FamilyUserPresenter get() {
        return new FamilyUserPresenter(mFamilyUserApiProvider.get());
    }

    public static FamilyUserPresenter_Factory create(Provider<FamilyUserApi> mFamilyUserApiProvider) {
        return new FamilyUserPresenter_Factory(mFamilyUserApiProvider);
    }

    public static FamilyUserPresenter newInstance(FamilyUserApi mFamilyUserApi) {
        return new FamilyUserPresenter(mFamilyUserApi);
    }
}
