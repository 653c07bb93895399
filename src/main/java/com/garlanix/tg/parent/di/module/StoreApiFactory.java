/*
 * Produces StoreApi for the dependency graph. Every get() obtains a Retrofit from the provider and
 * delegates to ApiModule.storeApi, which returns the service proxy.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.store.StoreApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StoreApiFactory implements Factory<StoreApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public StoreApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StoreApi get() {
    return proxyStoreApi(module, retrofitProvider.get());
  }

  public static StoreApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new StoreApiFactory(module, retrofitProvider);
  }

  /**
   * Reached from get() or directly. If the module yields null, a NullPointerException with this
   * message is thrown.
   */
  public static StoreApi proxyStoreApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.storeApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
