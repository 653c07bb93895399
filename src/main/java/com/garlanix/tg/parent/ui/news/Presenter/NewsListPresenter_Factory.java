/*
 * Dagger factory for NewsListPresenter. Each get() takes a NewsApi from the provider and passes it
 * through newInstance to the injected constructor, creating a new presenter on every call.
 */
package com.garlanix.tg.parent.ui.news.Presenter;

import com.garlanix.tg.parent.api.news.NewsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsListPresenter_Factory implements Factory<NewsListPresenter> {
  private final Provider<NewsApi> apiProvider;

  public NewsListPresenter_Factory(Provider<NewsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NewsListPresenter get() {
    return newInstance(apiProvider.get());
  }

  public static NewsListPresenter_Factory create(Provider<NewsApi> apiProvider) {
    return new NewsListPresenter_Factory(apiProvider);
  }

  public static NewsListPresenter newInstance(NewsApi api) {
    return new NewsListPresenter(api);
  }
}
