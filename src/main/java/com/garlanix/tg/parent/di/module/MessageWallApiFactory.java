/*
 * Provides MessageWallApi. Each get() fetches Retrofit from the provider, calls
 * ApiModule.messageWallApi with it, and returns the result after a null check that throws
 * NullPointerException on null. The factory holds only the module and the provider, never a built
 * service.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.messageWall.MessageWallApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MessageWallApiFactory implements Factory<MessageWallApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MessageWallApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static MessageWallApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MessageWallApiFactory(module, retrofitProvider);
  }

  /**
   * The check turns a null from the module into a NullPointerException when the API is provided,
   * instead of at its first use.
   */
  public static MessageWallApi proxyProvideMessageWallApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.messageWallApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public MessageWallApi get() {
    return proxyProvideMessageWallApi(module, retrofitProvider.get());
  }
}
