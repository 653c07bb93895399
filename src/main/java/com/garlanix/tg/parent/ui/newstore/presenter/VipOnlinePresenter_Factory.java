/*
 * Supplies VipOnlinePresenter instances for dependency injection, from the API provider on each
 * get or from a given API through newInstance.
 */
package com.garlanix.tg.parent.ui.newstore.presenter;

import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipOnlinePresenter_Factory implements Factory<VipOnlinePresenter> {
  private final Provider<NewsStoreApi> apiProvider;

  public VipOnlinePresenter_Factory(Provider<NewsStoreApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public VipOnlinePresenter get() {
    // The provider is asked again on every call, so whether presenters share an API depends on how
    // it is bound.
    return new VipOnlinePresenter(apiProvider.get());
  }

  public static VipOnlinePresenter_Factory create(Provider<NewsStoreApi> apiProvider) {
    return new VipOnlinePresenter_Factory(apiProvider);
  }

  public static VipOnlinePresenter newInstance(NewsStoreApi api) {
    return new VipOnlinePresenter(api);
  }
}
