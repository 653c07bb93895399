/*
 * Supplies CardTypeEntityDao for injection: each get asks the held DaoSession provider for a
 * session and passes it to DBModule.provideCardTypeEntityDao.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.model.db.CardTypeEntityDao;
import com.garlanix.tg.parent.model.db.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DBModule_ProvideCardTypeEntityDaoFactory
    implements Factory<CardTypeEntityDao> {
  private final DBModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public DBModule_ProvideCardTypeEntityDaoFactory(
      DBModule module, Provider<DaoSession> daoSessionProvider) {
    // These are checked only with assertions enabled, so a null module or provider would otherwise
    // surface first as an exception in get.
    assert module != null;
    this.module = module;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public CardTypeEntityDao get() {
    // A null result from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCardTypeEntityDao(daoSessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardTypeEntityDao> create(
      DBModule module, Provider<DaoSession> daoSessionProvider) {
    return new DBModule_ProvideCardTypeEntityDaoFactory(module, daoSessionProvider);
  }
}
