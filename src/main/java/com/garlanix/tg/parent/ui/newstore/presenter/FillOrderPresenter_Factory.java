/*
 * Dagger factory that makes a new FillOrderPresenter on every get(), giving it the NewsStoreApi
 * the provider returns at that moment. newInstance() skips the provider when an API instance is
 * already at hand.
 */
package com.garlanix.tg.parent.ui.newstore.presenter;

import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FillOrderPresenter_Factory implements Factory<FillOrderPresenter> {
  private final Provider<NewsStoreApi> apiProvider;

  public FillOrderPresenter_Factory(Provider<NewsStoreApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FillOrderPresenter get() {
    return newInstance(apiProvider.get());
  }

  public static FillOrderPresenter_Factory create(Provider<NewsStoreApi> apiProvider) {
    return new FillOrderPresenter_Factory(apiProvider);
  }

  public static FillOrderPresenter newInstance(NewsStoreApi api) {
    return new FillOrderPresenter(api);
  }
}
