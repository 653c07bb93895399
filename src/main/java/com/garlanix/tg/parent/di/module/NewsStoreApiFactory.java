/*
 * Provides NewsStoreApi, whose type lives in a ui package rather than an api package. It takes
 * Retrofit from the provider, passes it to ApiModule.newsStoreApi, and applies a null check that
 * throws NullPointerException on null.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NewsStoreApiFactory implements Factory<NewsStoreApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NewsStoreApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static NewsStoreApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NewsStoreApiFactory(module, retrofitProvider);
  }

  public static NewsStoreApi proxyProvideNewsStoreApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.newsStoreApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Nothing is cached, so any scoping must come from outside this factory.
   */
  @Override public NewsStoreApi get() {
    return proxyProvideNewsStoreApi(module, retrofitProvider.get());
  }
}
