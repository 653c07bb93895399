/*
 * Produces a CardTypeEntityDao on each get(). It resolves a DaoSession through its provider,
 * passes it to DatabaseModule.provideCardTypeEntityDao, and guards the result with a null check
 * that throws NullPointerException. It follows the same path as AllergyEntityDaoFactory and
 * differs only in which DAO the session yields.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.model.db.CardTypeEntityDao;
import com.garlanix.tg.parent.model.db.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardTypeEntityDaoFactory implements Factory<CardTypeEntityDao> {
  private final DatabaseModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public CardTypeEntityDaoFactory(DatabaseModule module,
      Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  public static CardTypeEntityDaoFactory create(DatabaseModule module,
      Provider<DaoSession> daoSessionProvider) {
    return new CardTypeEntityDaoFactory(module, daoSessionProvider);
  }

  /**
   * Static, so callers holding a module and a session can obtain the DAO without creating a
   * factory.
   */
  public static CardTypeEntityDao proxyProvideCardTypeEntityDao(DatabaseModule instance,
      DaoSession daoSession) {
    return Preconditions.checkNotNull(instance.provideCardTypeEntityDao(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public CardTypeEntityDao get() {
    return proxyProvideCardTypeEntityDao(module, daoSessionProvider.get());
  }
}
