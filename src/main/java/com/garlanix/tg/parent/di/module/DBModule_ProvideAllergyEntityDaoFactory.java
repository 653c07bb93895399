/*
 * Supplies AllergyEntityDao for injection by calling DBModule.provideAllergyEntityDao with a
 * DaoSession taken from the held provider on each get.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.model.db.AllergyEntityDao;
import com.garlanix.tg.parent.model.db.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DBModule_ProvideAllergyEntityDaoFactory implements Factory<AllergyEntityDao> {
  private final DBModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public DBModule_ProvideAllergyEntityDaoFactory(
      DBModule module, Provider<DaoSession> daoSessionProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise nulls pass through
    // until get is called.
    assert module != null;
    this.module = module;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public AllergyEntityDao get() {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideAllergyEntityDao(daoSessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllergyEntityDao> create(
      DBModule module, Provider<DaoSession> daoSessionProvider) {
    return new DBModule_ProvideAllergyEntityDaoFactory(module, daoSessionProvider);
  }
}
