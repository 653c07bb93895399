/*
 * Supplies DtApi for injection, passing the Retrofit its provider returns to
 * HttpModule.provideDtApi each time get is called.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.dt.DtApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideDtApiFactory implements Factory<DtApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideDtApiFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    // Enforced only when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DtApi get() {
    // Rejects a null DtApi with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideDtApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DtApi> create(HttpModule module, Provider<Retrofit> retrofitProvider) {
    // Wraps the module and provider in a new factory on every call.
    return new HttpModule_ProvideDtApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideDtApi(Retrofit)}. */
  public static DtApi proxyProvideDtApi(HttpModule instance, Retrofit retrofit) {
    // Direct path that leaves out the provider and the null check.
    return instance.provideDtApi(retrofit);
  }
}
