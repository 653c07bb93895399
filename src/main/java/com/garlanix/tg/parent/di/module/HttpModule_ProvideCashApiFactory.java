/*
 * Supplies CashApi for injection by passing the Retrofit from its provider to
 * HttpModule.provideCashApi on every get.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.mine.wallet.CashApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideCashApiFactory implements Factory<CashApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideCashApiFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CashApi get() {
    // The provider is resolved first, then the module method runs; a null CashApi stops here with
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCashApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CashApi> create(HttpModule module, Provider<Retrofit> retrofitProvider) {
    // Each create call builds a separate factory around the same module and provider.
    return new HttpModule_ProvideCashApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideCashApi(Retrofit)}. */
  public static CashApi proxyProvideCashApi(HttpModule instance, Retrofit retrofit) {
    // Skips both the provider lookup and the null check.
    return instance.provideCashApi(retrofit);
  }
}
