/*
 * Produces PushApi for injection by pairing an ApiModule with a Retrofit provider. Each get()
 * obtains a Retrofit and routes it through ApiModule.pushApi.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.push.PushApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PushApiFactory implements Factory<PushApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PushApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushApi get() {
    return proxyPushApi(module, retrofitProvider.get());
  }

  public static PushApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new PushApiFactory(module, retrofitProvider);
  }

  /**
   * Shared by get() and direct callers. checkNotNull rejects a null from the module with a
   * NullPointerException using this message.
   */
  public static PushApi proxyPushApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.pushApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
