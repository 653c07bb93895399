/*
 * Dagger Factory that builds a BankCardPresenter. Each get() asks the provider for a BankCardApi,
 * constructs a new presenter with it, then runs the members injector on that instance and returns
 * it. The static create method builds the factory from the same two dependencies.
 */
package com.garlanix.tg.parent.ui.mine.presenter;

import com.garlanix.tg.parent.api.bank_card.BankCardApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BankCardPresenter_Factory implements Factory<BankCardPresenter> {
  private final MembersInjector<BankCardPresenter> bankCardPresenterMembersInjector;

  private final Provider<BankCardApi> bankCardApiProvider;

  public BankCardPresenter_Factory(
      MembersInjector<BankCardPresenter> bankCardPresenterMembersInjector,
      Provider<BankCardApi> bankCardApiProvider) {
      // These null checks run only when Java assertions are enabled. Otherwise a null provider
      // fails only when get() calls it.
      assert bankCardPresenterMembersInjector != null;
    this.bankCardPresenterMembersInjector = bankCardPresenterMembersInjector;
      assert bankCardApiProvider != null;
    this.bankCardApiProvider = bankCardApiProvider;
  }

  @Override
  public BankCardPresenter get() {
    return MembersInjectors.injectMembers(
        bankCardPresenterMembersInjector, new BankCardPresenter(bankCardApiProvider.get()));
  }

  public static Factory<BankCardPresenter> create(
      MembersInjector<BankCardPresenter> bankCardPresenterMembersInjector,
      Provider<BankCardApi> bankCardApiProvider) {
    return new BankCardPresenter_Factory(bankCardPresenterMembersInjector, bankCardApiProvider);
  }
}
