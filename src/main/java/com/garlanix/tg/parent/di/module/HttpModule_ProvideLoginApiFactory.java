/*
 * Hands the injection graph a LoginApi made by HttpModule.provideLoginApi from whatever Retrofit
 * retrofitProvider yields at the moment of the request.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.login.LoginApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Holds only the module and the Retrofit provider; it keeps no result between calls.
 */
public final class HttpModule_ProvideLoginApiFactory implements Factory<LoginApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideLoginApiFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginApi get() {  
    // A null return from the module becomes a NullPointerException carrying this message, so
    // callers of get() never receive a null LoginApi.
    return Preconditions.checkNotNull(
        module.provideLoginApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginApi> create(HttpModule module, Provider<Retrofit> retrofitProvider) {  
    return new HttpModule_ProvideLoginApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideLoginApi(Retrofit)}. */
  public static LoginApi proxyProvideLoginApi(HttpModule instance, Retrofit retrofit) {  
    return instance.provideLoginApi(retrofit);
  }
}
