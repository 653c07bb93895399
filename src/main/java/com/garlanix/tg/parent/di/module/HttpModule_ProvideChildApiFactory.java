/*
 * Supplies ChildApi for injection, calling HttpModule.provideChildApi with a Retrofit fetched from
 * its provider each time get runs.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.child.ChildApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideChildApiFactory implements Factory<ChildApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideChildApiFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    // Only enforced when assertions are enabled; a null would otherwise show up as an exception in
    // get.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChildApi get() {
    // Null results are refused with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideChildApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChildApi> create(HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideChildApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideChildApi(Retrofit)}. */
  public static ChildApi proxyProvideChildApi(HttpModule instance, Retrofit retrofit) {
    // Proxy path: the caller supplies the Retrofit and receives the unchecked result.
    return instance.provideChildApi(retrofit);
  }
}
