/*
 * Supplies BillListApi for injection and is named after HttpModule.provideBillApi, which it calls
 * with a Retrofit taken from its provider on every get.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.mine.wallet.BillListApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideBillApiFactory implements Factory<BillListApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideBillApiFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    // Checked only with assertions enabled.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BillListApi get() {
    // Rejects a null BillListApi with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideBillApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BillListApi> create(HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideBillApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideBillApi(Retrofit)}. */
  public static BillListApi proxyProvideBillApi(HttpModule instance, Retrofit retrofit) {
    // Bypasses the provider and the null check, handing back whatever the module method returns.
    return instance.provideBillApi(retrofit);
  }
}
