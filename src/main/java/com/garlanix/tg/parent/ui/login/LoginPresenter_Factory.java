/*
 * Dagger factory that builds LoginPresenter instances from a provider of LoginApi, either per
 * get() call or directly through newInstance.
 */
package com.garlanix.tg.parent.ui.login;

import com.garlanix.tg.parent.api.login.LoginApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    private final Provider<LoginApi> loginApiProvider;

    public LoginPresenter_Factory(Provider<LoginApi> loginApiProvider) {
        this.loginApiProvider = loginApiProvider;
    }

    @Override
    public LoginPresenter get() {
        // Pulls a LoginApi from the provider on every call, so each get() yields a separate
        // presenter.
        return new LoginPresenter(loginApiProvider.get());
    }

    public static LoginPresenter_Factory create(Provider<LoginApi> loginApiProvider) {
        return new LoginPresenter_Factory(loginApiProvider);
    }

    /**
     * Skips the provider and wraps the given LoginApi directly.
     */
    public static LoginPresenter newInstance(LoginApi loginApi) {
        return new LoginPresenter(loginApi);
    }
}
