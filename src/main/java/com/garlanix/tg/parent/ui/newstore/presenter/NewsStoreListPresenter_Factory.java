/*
 * Supplies NewsStoreListPresenter instances for dependency injection, either taking an API from
 * the provider on each get or building one directly from a given API through newInstance.
 */
package com.garlanix.tg.parent.ui.newstore.presenter;

import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsStoreListPresenter_Factory implements Factory<NewsStoreListPresenter> {
  private final Provider<NewsStoreApi> apiProvider;

  public NewsStoreListPresenter_Factory(Provider<NewsStoreApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NewsStoreListPresenter get() {
    // The provider is asked again on every call, so whether presenters share an API depends on how
    // it is bound.
    return new NewsStoreListPresenter(apiProvider.get());
  }

  public static NewsStoreListPresenter_Factory create(Provider<NewsStoreApi> apiProvider) {
    return new NewsStoreListPresenter_Factory(apiProvider);
  }

  public static NewsStoreListPresenter newInstance(NewsStoreApi api) {
    return new NewsStoreListPresenter(api);
  }
}
