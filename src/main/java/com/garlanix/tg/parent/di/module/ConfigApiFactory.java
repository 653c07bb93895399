/*
 * Bridges ConfigApi into the dependency graph. Each get() fetches a Retrofit from the provider and
 * delegates to ApiModule.configApi, with no caching in the factory.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.config.ConfigApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ConfigApiFactory implements Factory<ConfigApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ConfigApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfigApi get() {
    return proxyConfigApi(module, retrofitProvider.get());
  }

  public static ConfigApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ConfigApiFactory(module, retrofitProvider);
  }

  /**
   * Used by get() and callable directly. If the module yields null, checkNotNull throws a
   * NullPointerException with this message.
   */
  public static ConfigApi proxyConfigApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.configApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
