/*
 * Creates a DaoSession by taking the BaseApplication from its provider and passing it to
 * DatabaseModule.provideDaoSession, which opens the database and starts a session. The result is
 * null-checked, and a null throws NullPointerException.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.model.db.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoSessionFactory implements Factory<DaoSession> {
  private final DatabaseModule module;

  private final Provider<BaseApplication> applicationProvider;

  public DaoSessionFactory(DatabaseModule module,
      Provider<BaseApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static DaoSessionFactory create(DatabaseModule module,
      Provider<BaseApplication> applicationProvider) {
    return new DaoSessionFactory(module, applicationProvider);
  }

  public static DaoSession proxyProvideDaoSession(DatabaseModule instance,
      BaseApplication application) {
    return Preconditions.checkNotNull(instance.provideDaoSession(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public DaoSession get() {
    return proxyProvideDaoSession(module, applicationProvider.get());
  }
}
