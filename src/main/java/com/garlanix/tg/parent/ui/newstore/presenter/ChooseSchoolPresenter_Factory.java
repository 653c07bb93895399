/*
 * Dagger factory that builds a ChooseSchoolPresenter. Each get() takes a StoreApi from the
 * provider and returns a new presenter; newInstance() builds one from a StoreApi the caller
 * already holds.
 */
package com.garlanix.tg.parent.ui.newstore.presenter;

import com.garlanix.tg.parent.api.store.StoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseSchoolPresenter_Factory implements Factory<ChooseSchoolPresenter> {
  private final Provider<StoreApi> apiProvider;

  public ChooseSchoolPresenter_Factory(Provider<StoreApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ChooseSchoolPresenter get() {
    return newInstance(apiProvider.get());
  }

  public static ChooseSchoolPresenter_Factory create(Provider<StoreApi> apiProvider) {
    return new ChooseSchoolPresenter_Factory(apiProvider);
  }

  public static ChooseSchoolPresenter newInstance(StoreApi api) {
    return new ChooseSchoolPresenter(api);
  }
}
