/*
 * Provides MechanismPresenter instances for Dagger. Each get() takes a StoreApi from the held
 * provider and constructs a new presenter, create wraps a provider, and newInstance builds from an
 * API already in hand.
 */
package com.garlanix.tg.parent.ui.home.presenter;

import com.garlanix.tg.parent.api.store.StoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MechanismPresenter_Factory implements Factory<MechanismPresenter> {
  private final Provider<StoreApi> apiProvider;

  public MechanismPresenter_Factory(Provider<StoreApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MechanismPresenter get() {
    return newInstance(apiProvider.get());
  }

  public static MechanismPresenter_Factory create(Provider<StoreApi> apiProvider) {
    return new MechanismPresenter_Factory(apiProvider);
  }

  public static MechanismPresenter newInstance(StoreApi api) {
    return new MechanismPresenter(api);
  }
}
