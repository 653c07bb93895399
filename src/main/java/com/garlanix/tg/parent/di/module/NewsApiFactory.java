/*
 * Supplies NewsApi by taking Retrofit from the provider and calling ApiModule.newsApi with it. The
 * proxy rejects a null result by throwing NullPointerException. Each get() runs the whole path
 * again, since no service is cached.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.news.NewsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NewsApiFactory implements Factory<NewsApi> {
  private final ApiModule module;

  /**
   * Kept as a provider instead of a Retrofit, so the instance is only resolved when get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NewsApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static NewsApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new NewsApiFactory(module, retrofitProvider);
  }

  public static NewsApi proxyProvideNewsApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.newsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public NewsApi get() {
    return proxyProvideNewsApi(module, retrofitProvider.get());
  }
}
