/*
 * Supplies UserLoginInfo by first obtaining a UserLoginManager from its provider and then passing
 * it to UserModule.provideUserLoginInfo. A null result throws NullPointerException with the fixed
 * message. The factory keeps only the module and the manager provider, so no UserLoginInfo
 * outlives a single call.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.login.UserLoginInfo;
import com.garlanix.tg.parent.model.user.UserLoginManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserLoginInfoFactory implements Factory<UserLoginInfo> {
  private final UserModule module;

  private final Provider<UserLoginManager> loginManagerProvider;

  public UserLoginInfoFactory(UserModule module,
      Provider<UserLoginManager> loginManagerProvider) {
    this.module = module;
    this.loginManagerProvider = loginManagerProvider;
  }

  public static UserLoginInfoFactory create(UserModule module,
      Provider<UserLoginManager> loginManagerProvider) {
    return new UserLoginInfoFactory(module, loginManagerProvider);
  }

  public static UserLoginInfo proxyProvideUserLoginInfo(UserModule instance,
      UserLoginManager loginManager) {
    return Preconditions.checkNotNull(instance.provideUserLoginInfo(loginManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The manager is fetched fresh on each call, so the info comes from whichever manager the
   * provider returns at that time.
   */
  @Override public UserLoginInfo get() {
    return proxyProvideUserLoginInfo(module, loginManagerProvider.get());
  }
}
