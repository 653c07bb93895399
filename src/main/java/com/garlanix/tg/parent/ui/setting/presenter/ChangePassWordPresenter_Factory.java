/*
 * Factory that builds ChangePassWordPresenter instances for the Dagger injector from a LoginApi
 * provider and a UserLoginManager provider. get pulls one value from each provider on every call
 * and passes them to newInstance, so each call yields a new presenter, while create only wraps the
 * providers.
 */
package com.garlanix.tg.parent.ui.setting.presenter;

import com.garlanix.tg.parent.api.login.LoginApi;
import com.garlanix.tg.parent.model.user.UserLoginManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePassWordPresenter_Factory implements Factory<ChangePassWordPresenter> {
  private final Provider<LoginApi> loginApiProvider;

  private final Provider<UserLoginManager> loginManagerProvider;

  public ChangePassWordPresenter_Factory(
      Provider<LoginApi> loginApiProvider,
      Provider<UserLoginManager> loginManagerProvider) {
    this.loginApiProvider = loginApiProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public ChangePassWordPresenter get() {
    // Providers are read here, at each get, rather than when the factory is built.
    return newInstance(loginApiProvider.get(), loginManagerProvider.get());
  }

  public static ChangePassWordPresenter_Factory create(
      Provider<LoginApi> loginApiProvider,
      Provider<UserLoginManager> loginManagerProvider) {
    return new ChangePassWordPresenter_Factory(loginApiProvider, loginManagerProvider);
  }

  public static ChangePassWordPresenter newInstance(
      LoginApi loginApi, UserLoginManager loginManager) {
    return new ChangePassWordPresenter(loginApi, loginManager);
  }
}
