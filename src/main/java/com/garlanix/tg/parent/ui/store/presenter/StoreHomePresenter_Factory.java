/*
 * Builds StoreHomePresenter instances for dependency injection, taking a StoreApi, SchoolApi and
 * CouponsApi from its providers. create wraps a set of providers in a new factory, while
 * newInstance skips providers and calls the constructor with ready instances.
 */
package com.garlanix.tg.parent.ui.store.presenter;

import com.garlanix.tg.parent.api.coupons.CouponsApi;
import com.garlanix.tg.parent.api.school.SchoolApi;
import com.garlanix.tg.parent.api.store.StoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreHomePresenter_Factory implements Factory<StoreHomePresenter> {
  private final Provider<StoreApi> storeApiProvider;

  private final Provider<SchoolApi> schoolApiProvider;

  private final Provider<CouponsApi> couponsApiProvider;

  public StoreHomePresenter_Factory(
      Provider<StoreApi> storeApiProvider,
      Provider<SchoolApi> schoolApiProvider,
      Provider<CouponsApi> couponsApiProvider) {
    this.storeApiProvider = storeApiProvider;
    this.schoolApiProvider = schoolApiProvider;
    this.couponsApiProvider = couponsApiProvider;
  }

  @Override
  public StoreHomePresenter get() {
    // Each call queries all three providers again, so whether the APIs are shared between
    // presenters depends on how those providers are scoped.
    return new StoreHomePresenter(storeApiProvider.get(), schoolApiProvider.get(), couponsApiProvider.get());
  }

  public static StoreHomePresenter_Factory create(Provider<StoreApi> storeApiProvider, Provider<SchoolApi> schoolApiProvider, Provider<CouponsApi> couponsApiProvider) {
    return new StoreHomePresenter_Factory(storeApiProvider, schoolApiProvider, couponsApiProvider);
  }

  public static StoreHomePresenter newInstance(StoreApi storeApi, SchoolApi schoolApi, CouponsApi couponsApi) {
    return new StoreHomePresenter(storeApi, schoolApi, couponsApi);
  }
}
