/*
 * Supplies RealnameVerifyApi to the dependency graph. On every get() a Retrofit is pulled from the
 * provider and handed to ApiModule.realnameVerifyApi, so each call builds the service afresh.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.mine.RealnameVerifyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RealnameVerifyApiFactory implements Factory<RealnameVerifyApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RealnameVerifyApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RealnameVerifyApi get() {
    return proxyRealnameVerifyApi(module, retrofitProvider.get());
  }

  public static RealnameVerifyApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RealnameVerifyApiFactory(module, retrofitProvider);
  }

  /**
   * Invokes the module method and checks its result. A null return throws a NullPointerException
   * with the message below instead of reaching an injection site.
   */
  public static RealnameVerifyApi proxyRealnameVerifyApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.realnameVerifyApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
