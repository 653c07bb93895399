/*
 * Dagger factory for GoodsSpecificationPresenter. Each get() resolves a NewsStoreApi from the
 * provider and wraps it in a new presenter; create() builds the factory from a provider, and
 * newInstance() builds a presenter from an API already in hand.
 */
package com.garlanix.tg.parent.ui.newstore.presenter;

import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsSpecificationPresenter_Factory implements Factory<GoodsSpecificationPresenter> {
  private final Provider<NewsStoreApi> apiProvider;

  public GoodsSpecificationPresenter_Factory(Provider<NewsStoreApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GoodsSpecificationPresenter get() {
    return newInstance(apiProvider.get());
  }

  public static GoodsSpecificationPresenter_Factory create(Provider<NewsStoreApi> apiProvider) {
    return new GoodsSpecificationPresenter_Factory(apiProvider);
  }

  public static GoodsSpecificationPresenter newInstance(NewsStoreApi api) {
    return new GoodsSpecificationPresenter(api);
  }
}
