/*
 * Supplies ShareApi for injection. On each get() a Retrofit is requested from the provider and
 * ApiModule.shareApi builds the service from it, with no caching here.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.share.ShareApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ShareApiFactory implements Factory<ShareApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ShareApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShareApi get() {
    return proxyShareApi(module, retrofitProvider.get());
  }

  public static ShareApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ShareApiFactory(module, retrofitProvider);
  }

  /**
   * Guards the module call. checkNotNull converts a null return into a NullPointerException with
   * this message.
   */
  public static ShareApi proxyShareApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.shareApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
