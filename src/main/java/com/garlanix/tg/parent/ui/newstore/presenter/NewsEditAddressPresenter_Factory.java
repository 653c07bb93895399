/*
 * Supplies NewsEditAddressPresenter instances to Dagger, drawing a NewsStoreApi from the provider
 * on every get call.
 */
package com.garlanix.tg.parent.ui.newstore.presenter;

import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsEditAddressPresenter_Factory implements Factory<NewsEditAddressPresenter> {
  private final Provider<NewsStoreApi> apiProvider;

  public NewsEditAddressPresenter_Factory(Provider<NewsStoreApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NewsEditAddressPresenter get() {
    return newInstance(apiProvider.get());
  }

  public static NewsEditAddressPresenter_Factory create(Provider<NewsStoreApi> apiProvider) {
    return new NewsEditAddressPresenter_Factory(apiProvider);
  }

  /**
   * Creates the presenter from an api the caller already has; get uses this with the provider's
   * value.
   */
  public static NewsEditAddressPresenter newInstance(NewsStoreApi api) {
    return new NewsEditAddressPresenter(api);
  }
}
