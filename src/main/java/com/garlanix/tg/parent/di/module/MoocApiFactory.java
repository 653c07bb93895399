/*
 * Yields MoocApi by resolving Retrofit through its provider and passing it to ApiModule.moocApi,
 * with the result checked for null before it is returned. Neither Retrofit nor the service is
 * cached here, so reuse depends on the provider and the module.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.mooc.MoocApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MoocApiFactory implements Factory<MoocApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MoocApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static MoocApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new MoocApiFactory(module, retrofitProvider);
  }

  public static MoocApi proxyProvideMoocApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.moocApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Retrofit is obtained first because the module method takes it as its only argument.
   */
  @Override public MoocApi get() {
    return proxyProvideMoocApi(module, retrofitProvider.get());
  }
}
