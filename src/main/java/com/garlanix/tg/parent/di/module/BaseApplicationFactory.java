/*
 * Supplies the application object from an AppModule. get() forwards to the static proxy, which
 * calls provideBaseApplication() and throws NullPointerException if the module was built with a
 * null application.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.common.base.BaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseApplicationFactory implements Factory<BaseApplication> {
  private final AppModule module;

  public BaseApplicationFactory(AppModule module) {
    this.module = module;
  }

  public static BaseApplicationFactory create(AppModule module) {
    return new BaseApplicationFactory(module);
  }

  public static BaseApplication proxyProvideBaseApplication(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideBaseApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * No caching happens here: each call re-reads the module's field, which holds one instance.
   */
  @Override public BaseApplication get() {
    return proxyProvideBaseApplication(module);
  }
}
