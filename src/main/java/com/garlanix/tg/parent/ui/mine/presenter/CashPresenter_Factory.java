/*
 * Dagger Factory for CashPresenter that holds a members injector and one provider per API. Each
 * get() pulls a CashApi, a BankCardApi and a WalletApi from their providers in the constructor's
 * parameter order. It builds a new presenter from them, runs the members injector on it and
 * returns that instance. create is the static way to build the factory from the same four
 * arguments.
 */
package com.garlanix.tg.parent.ui.mine.presenter;

import com.garlanix.tg.parent.api.bank_card.BankCardApi;
import com.garlanix.tg.parent.api.mine.wallet.CashApi;
import com.garlanix.tg.parent.api.mine.wallet.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CashPresenter_Factory implements Factory<CashPresenter> {
  private final MembersInjector<CashPresenter> cashPresenterMembersInjector;

  private final Provider<CashApi> cashApiProvider;

  private final Provider<BankCardApi> bankCardApiProvider;

  private final Provider<WalletApi> walletApiProvider;

  public CashPresenter_Factory(
      MembersInjector<CashPresenter> cashPresenterMembersInjector,
      Provider<CashApi> cashApiProvider,
      Provider<BankCardApi> bankCardApiProvider,
      Provider<WalletApi> walletApiProvider) {
      // Each null check runs only with Java assertions enabled. Otherwise a null provider fails
      // only when get() calls it.
      assert cashPresenterMembersInjector != null;
    this.cashPresenterMembersInjector = cashPresenterMembersInjector;
      assert cashApiProvider != null;
    this.cashApiProvider = cashApiProvider;
      assert bankCardApiProvider != null;
    this.bankCardApiProvider = bankCardApiProvider;
      assert walletApiProvider != null;
    this.walletApiProvider = walletApiProvider;
  }

  @Override
  public CashPresenter get() {
    // The provider order must match the constructor's parameters: cash, then bank card, then
    // wallet.
    return MembersInjectors.injectMembers(
        cashPresenterMembersInjector,
        new CashPresenter(
            cashApiProvider.get(), bankCardApiProvider.get(), walletApiProvider.get()));
  }

  public static Factory<CashPresenter> create(
      MembersInjector<CashPresenter> cashPresenterMembersInjector,
      Provider<CashApi> cashApiProvider,
      Provider<BankCardApi> bankCardApiProvider,
      Provider<WalletApi> walletApiProvider) {
    return new CashPresenter_Factory(
        cashPresenterMembersInjector, cashApiProvider, bankCardApiProvider, walletApiProvider);
  }
}
