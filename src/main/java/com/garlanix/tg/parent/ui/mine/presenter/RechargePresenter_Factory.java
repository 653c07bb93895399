/*
 * Dagger Factory that builds a RechargePresenter. Each get() takes a RechargeApi from the
 * provider, constructs a new presenter with it, runs the members injector on that instance and
 * returns it. The static create method builds the factory from the same two dependencies.
 */
package com.garlanix.tg.parent.ui.mine.presenter;

import com.garlanix.tg.parent.api.mine.wallet.RechargeApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RechargePresenter_Factory implements Factory<RechargePresenter> {
  private final MembersInjector<RechargePresenter> rechargePresenterMembersInjector;

  private final Provider<RechargeApi> rechargeApiProvider;

  public RechargePresenter_Factory(
      MembersInjector<RechargePresenter> rechargePresenterMembersInjector,
      Provider<RechargeApi> rechargeApiProvider) {
      // These null checks run only when Java assertions are enabled. Otherwise a null provider
      // fails only when get() calls it.
      assert rechargePresenterMembersInjector != null;
    this.rechargePresenterMembersInjector = rechargePresenterMembersInjector;
      assert rechargeApiProvider != null;
    this.rechargeApiProvider = rechargeApiProvider;
  }

  @Override
  public RechargePresenter get() {
    return MembersInjectors.injectMembers(
        rechargePresenterMembersInjector, new RechargePresenter(rechargeApiProvider.get()));
  }

  public static Factory<RechargePresenter> create(
      MembersInjector<RechargePresenter> rechargePresenterMembersInjector,
      Provider<RechargeApi> rechargeApiProvider) {
    return new RechargePresenter_Factory(rechargePresenterMembersInjector, rechargeApiProvider);
  }
}
