/*
 * Supplies RegionEntityDao for injection by forwarding a DaoSession from its provider to
 * DBModule.provideRegionEntityDao on every get.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.model.db.DaoSession;
import com.garlanix.tg.parent.model.db.RegionEntityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DBModule_ProvideRegionEntityDaoFactory implements Factory<RegionEntityDao> {
  private final DBModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public DBModule_ProvideRegionEntityDaoFactory(
      DBModule module, Provider<DaoSession> daoSessionProvider) {
    // Asserts are skipped unless assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public RegionEntityDao get() {
    // The DaoSession provider is called on every get, so whether the session is shared depends on
    // how that provider is scoped; a null DAO raises NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRegionEntityDao(daoSessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegionEntityDao> create(
      DBModule module, Provider<DaoSession> daoSessionProvider) {
    return new DBModule_ProvideRegionEntityDaoFactory(module, daoSessionProvider);
  }
}
