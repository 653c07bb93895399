/*
 * Supplies a MyInfoApi: each get() fetches a Retrofit, asks HttpModule.provideMyInfoApi for the
 * API and fails with NullPointerException if that returns null.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.mine.MyInfoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Holds nothing but its two final references, so one instance can serve repeated get() calls.
 */
public final class HttpModule_ProvideMyInfoApiFactory implements Factory<MyInfoApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideMyInfoApiFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MyInfoApi get() {  
    // Example: if provideMyInfoApi returns null, this throws NullPointerException with the message
    // below instead of returning.
    return Preconditions.checkNotNull(
        module.provideMyInfoApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyInfoApi> create(HttpModule module, Provider<Retrofit> retrofitProvider) {  
    return new HttpModule_ProvideMyInfoApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideMyInfoApi(Retrofit)}. */
  public static MyInfoApi proxyProvideMyInfoApi(HttpModule instance, Retrofit retrofit) {  
    return instance.provideMyInfoApi(retrofit);
  }
}
