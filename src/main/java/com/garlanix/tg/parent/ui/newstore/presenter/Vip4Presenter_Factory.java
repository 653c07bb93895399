/*
 * Supplies Vip4Presenter instances for dependency injection, from the API provider on each get or
 * from a given API through newInstance.
 */
package com.garlanix.tg.parent.ui.newstore.presenter;

import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Vip4Presenter_Factory implements Factory<Vip4Presenter> {
  private final Provider<NewsStoreApi> apiProvider;

  public Vip4Presenter_Factory(Provider<NewsStoreApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public Vip4Presenter get() {
    // The provider is asked again on every call, so whether presenters share an API depends on how
    // it is bound.
    return new Vip4Presenter(apiProvider.get());
  }

  public static Vip4Presenter_Factory create(Provider<NewsStoreApi> apiProvider) {
    return new Vip4Presenter_Factory(apiProvider);
  }

  public static Vip4Presenter newInstance(NewsStoreApi api) {
    return new Vip4Presenter(api);
  }
}
