/*
 * Builds NewsDetailsPresenter instances for Dagger, taking a NewsStoreApi from the provider each
 * time get runs.
 */
package com.garlanix.tg.parent.ui.newstore.presenter;

import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsDetailsPresenter_Factory implements Factory<NewsDetailsPresenter> {
  private final Provider<NewsStoreApi> apiProvider;

  public NewsDetailsPresenter_Factory(Provider<NewsStoreApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NewsDetailsPresenter get() {
    return newInstance(apiProvider.get());
  }

  public static NewsDetailsPresenter_Factory create(Provider<NewsStoreApi> apiProvider) {
    return new NewsDetailsPresenter_Factory(apiProvider);
  }

  /**
   * Builds the presenter directly from a given api; get routes through this method.
   */
  public static NewsDetailsPresenter newInstance(NewsStoreApi api) {
    return new NewsDetailsPresenter(api);
  }
}
