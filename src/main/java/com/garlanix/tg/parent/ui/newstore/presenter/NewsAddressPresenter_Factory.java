/*
 * Builds NewsAddressPresenter instances for Dagger, asking the provider for a NewsStoreApi on each
 * get call.
 */
package com.garlanix.tg.parent.ui.newstore.presenter;

import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsAddressPresenter_Factory implements Factory<NewsAddressPresenter> {
  private final Provider<NewsStoreApi> apiProvider;

  public NewsAddressPresenter_Factory(Provider<NewsStoreApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NewsAddressPresenter get() {
    return newInstance(apiProvider.get());
  }

  public static NewsAddressPresenter_Factory create(Provider<NewsStoreApi> apiProvider) {
    return new NewsAddressPresenter_Factory(apiProvider);
  }

  /**
   * Lets a caller that already holds an api build the presenter without a provider; get delegates
   * here.
   */
  public static NewsAddressPresenter newInstance(NewsStoreApi api) {
    return new NewsAddressPresenter(api);
  }
}
