/*
 * Dagger factory for PriseNewsListPresenter. create wraps a Provider<NewsApi>, and each get()
 * takes an API from it and builds a new presenter through newInstance, which can also be called
 * directly with an existing NewsApi.
 */
package com.garlanix.tg.parent.ui.news.Presenter;

import com.garlanix.tg.parent.api.news.NewsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriseNewsListPresenter_Factory implements Factory<PriseNewsListPresenter> {
  private final Provider<NewsApi> mNewsApiProvider;

  public PriseNewsListPresenter_Factory(Provider<NewsApi> mNewsApiProvider) {
    this.mNewsApiProvider = mNewsApiProvider;
  }

  @Override
  public PriseNewsListPresenter get() {
    return newInstance(mNewsApiProvider.get());
  }

  public static PriseNewsListPresenter_Factory create(Provider<NewsApi> mNewsApiProvider) {
    return new PriseNewsListPresenter_Factory(mNewsApiProvider);
  }

  public static PriseNewsListPresenter newInstance(NewsApi mNewsApi) {
    return new PriseNewsListPresenter(mNewsApi);
  }
}
