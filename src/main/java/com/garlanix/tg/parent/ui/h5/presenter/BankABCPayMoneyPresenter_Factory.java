/*
 * Hands out one shared factory instance, while get() and newInstance() each build a new presenter
 * directly, because its constructor takes no arguments.
 */
package com.garlanix.tg.parent.ui.h5.presenter;

import dagger.internal.Factory;

public final class BankABCPayMoneyPresenter_Factory implements Factory<BankABCPayMoneyPresenter> {
  private static final BankABCPayMoneyPresenter_Factory INSTANCE = new BankABCPayMoneyPresenter_Factory();

  public static BankABCPayMoneyPresenter_Factory create() {
    return INSTANCE;
  }

  public static BankABCPayMoneyPresenter newInstance() {
    return new BankABCPayMoneyPresenter();
  }

  @Override
  public BankABCPayMoneyPresenter get() {
    return new BankABCPayMoneyPresenter();
  }
}
