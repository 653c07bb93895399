/*
 * Builds an AllergyEntityDao on each get(). It first pulls a DaoSession from its provider, then
 * asks DatabaseModule to take the DAO from that session. A null DAO raises a NullPointerException
 * with the fixed message. Nothing is cached here, so any reuse depends on how the DaoSession
 * provider behaves.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.model.db.AllergyEntityDao;
import com.garlanix.tg.parent.model.db.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AllergyEntityDaoFactory implements Factory<AllergyEntityDao> {
  private final DatabaseModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public AllergyEntityDaoFactory(DatabaseModule module,
      Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  public static AllergyEntityDaoFactory create(DatabaseModule module,
      Provider<DaoSession> daoSessionProvider) {
    return new AllergyEntityDaoFactory(module, daoSessionProvider);
  }

  public static AllergyEntityDao proxyProvideAllergyEntityDao(DatabaseModule instance,
      DaoSession daoSession) {
    return Preconditions.checkNotNull(instance.provideAllergyEntityDao(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The provider is asked for the session on every call, and the module method only reads the DAO
   * off it.
   */
  @Override public AllergyEntityDao get() {
    return proxyProvideAllergyEntityDao(module, daoSessionProvider.get());
  }
}
