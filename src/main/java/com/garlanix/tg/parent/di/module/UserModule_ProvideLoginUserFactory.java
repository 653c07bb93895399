/*
 * Supplies a UserLoginInfo in two steps: get() first fetches a UserLoginManager from
 * loginManagerProvider, then passes it to UserModule.provideUserLoginInfo and requires a non-null
 * result.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.login.UserLoginInfo;
import com.garlanix.tg.parent.model.user.UserLoginManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideLoginUserFactory implements Factory<UserLoginInfo> {
  private final UserModule module;

  /**
   * Resolved on every get(), so the login info reflects whatever manager the provider returns at
   * that moment.
   */
  private final Provider<UserLoginManager> loginManagerProvider;

  public UserModule_ProvideLoginUserFactory(
      UserModule module, Provider<UserLoginManager> loginManagerProvider) {
    // Checked only under JVM assertions; a null provider otherwise fails at the first get().
    assert module != null;
    this.module = module;
    assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public UserLoginInfo get() {
    // If no user is logged in and getLoginInfo returns null, injection throws
    // NullPointerException here, since the method is not @Nullable.
    return Preconditions.checkNotNull(
        module.provideUserLoginInfo(loginManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserLoginInfo> create(
      UserModule module, Provider<UserLoginManager> loginManagerProvider) {
    return new UserModule_ProvideLoginUserFactory(module, loginManagerProvider);
  }
}
