/*
 * Makes a MessageWallApi available for injection by passing the Retrofit from retrofitProvider
 * into HttpModule.provideMessageWallApi on each request and checking that the result is not null.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.messageWall.MessageWallApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideMessageWallApiFactory implements Factory<MessageWallApi> {
  private final HttpModule module;

  /**
   * Not resolved at construction; the Retrofit is fetched only when get() runs, so building this
   * factory does not build the Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideMessageWallApiFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MessageWallApi get() {  
    return Preconditions.checkNotNull(
        module.provideMessageWallApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageWallApi> create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {  
    return new HttpModule_ProvideMessageWallApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideMessageWallApi(Retrofit)}. */
  public static MessageWallApi proxyProvideMessageWallApi(HttpModule instance, Retrofit retrofit) { 
    // Bypasses the provider and the non-null check that get() performs.
    return instance.provideMessageWallApi(retrofit);
  }
}
