/*
 * Supplies BankCardApi for injection by calling HttpModule.provideBankCardApi with the Retrofit
 * its provider returns on each get.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.mine.wallet.BankCardApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideBankCardApiFactory
    implements Factory<BankCardApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideBankCardApiFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    // Null arguments are caught here only when the JVM runs with assertions on; otherwise they
    // fail later in get.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BankCardApi get() {
    return Preconditions.checkNotNull(
        module.provideBankCardApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the module and provider in a new factory; each call creates a
   * fresh instance.
   */
  public static Factory<BankCardApi> create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideBankCardApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideBankCardApi(Retrofit)}. */
  public static BankCardApi proxyProvideBankCardApi(HttpModule instance, Retrofit retrofit) {
    return instance.provideBankCardApi(retrofit);
  }
}
