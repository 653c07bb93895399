/*
 * Dagger Factory that builds a BillListPresenter. Each get() takes a BillListApi from the
 * provider, constructs a new presenter with it, runs the members injector on that instance and
 * returns it. The static create method builds the factory from the same two dependencies.
 */
package com.garlanix.tg.parent.ui.mine.presenter;

import com.garlanix.tg.parent.api.mine.wallet.BillListApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BillListPresenter_Factory implements Factory<BillListPresenter> {
  private final MembersInjector<BillListPresenter> billListPresenterMembersInjector;

  private final Provider<BillListApi> billListApiProvider;

  public BillListPresenter_Factory(
      MembersInjector<BillListPresenter> billListPresenterMembersInjector,
      Provider<BillListApi> billListApiProvider) {
      // These null checks run only when Java assertions are enabled. Otherwise a null provider
      // fails only when get() calls it.
      assert billListPresenterMembersInjector != null;
    this.billListPresenterMembersInjector = billListPresenterMembersInjector;
      assert billListApiProvider != null;
    this.billListApiProvider = billListApiProvider;
  }

  @Override
  public BillListPresenter get() {
    return MembersInjectors.injectMembers(
        billListPresenterMembersInjector, new BillListPresenter(billListApiProvider.get()));
  }

  public static Factory<BillListPresenter> create(
      MembersInjector<BillListPresenter> billListPresenterMembersInjector,
      Provider<BillListApi> billListApiProvider) {
    return new BillListPresenter_Factory(billListPresenterMembersInjector, billListApiProvider);
  }
}
