/*
 * Yields ProductApi. get() takes Retrofit from its provider, calls ApiModule.productApi, and
 * returns the result after checking it is not null, throwing NullPointerException otherwise. Both
 * steps repeat on each call.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.product.ProductApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProductApiFactory implements Factory<ProductApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProductApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ProductApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ProductApiFactory(module, retrofitProvider);
  }

  /**
   * Exposed statically so the same checked creation path can be used with an explicit module and
   * Retrofit.
   */
  public static ProductApi proxyProvideProductApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.productApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public ProductApi get() {
    return proxyProvideProductApi(module, retrofitProvider.get());
  }
}
