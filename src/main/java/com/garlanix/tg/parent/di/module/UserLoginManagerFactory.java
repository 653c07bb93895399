/*
 * Supplies UserLoginManager straight from UserModule.provideUserLoginManager, with no inputs. The
 * static proxy null-checks the result and throws NullPointerException on null.
 * UserLoginInfoFactory takes its manager through a provider of this same type.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.model.user.UserLoginManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserLoginManagerFactory implements Factory<UserLoginManager> {
  private final UserModule module;

  public UserLoginManagerFactory(UserModule module) {
    this.module = module;
  }

  public static UserLoginManagerFactory create(UserModule module) {
    return new UserLoginManagerFactory(module);
  }

  public static UserLoginManager proxyProvideUserLoginManager(UserModule instance) {
    return Preconditions.checkNotNull(instance.provideUserLoginManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * No caching: each get() calls the module method again.
   */
  @Override public UserLoginManager get() {
    return proxyProvideUserLoginManager(module);
  }
}
