/*
 * Supplies a UserLoginManager by calling UserModule.provideUserLoginManager on each get(), with no
 * other inputs, and rejects a null result.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.model.user.UserLoginManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideLoginInfoFactory implements Factory<UserLoginManager> {
  private final UserModule module;

  public UserModule_ProvideLoginInfoFactory(UserModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserLoginManager get() {
    // Nothing is cached here, so each call runs provideUserLoginManager again and returns whatever
    // it yields, null excepted.
    return Preconditions.checkNotNull(
        module.provideUserLoginManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserLoginManager> create(UserModule module) {
    return new UserModule_ProvideLoginInfoFactory(module);
  }
}
