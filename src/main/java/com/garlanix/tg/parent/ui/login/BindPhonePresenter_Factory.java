/*
 * Dagger factory for BindPhonePresenter: it holds a LoginApi provider, and each get() call asks
 * that provider for a LoginApi and builds a new presenter through newInstance, so presenters are
 * not shared between calls.
 */
package com.garlanix.tg.parent.ui.login;

import com.garlanix.tg.parent.api.login.LoginApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindPhonePresenter_Factory implements Factory<BindPhonePresenter> {
  private final Provider<LoginApi> loginApiProvider;

  public BindPhonePresenter_Factory(Provider<LoginApi> loginApiProvider) {
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public BindPhonePresenter get() {
    return newInstance(loginApiProvider.get());
  }

  public static BindPhonePresenter_Factory create(Provider<LoginApi> loginApiProvider) {
    return new BindPhonePresenter_Factory(loginApiProvider);
  }

  public static BindPhonePresenter newInstance(LoginApi loginApi) {
    return new BindPhonePresenter(loginApi);
  }
}
