/*
 * Provides a WalletApi by calling HttpModule.provideWalletApi with the Retrofit that
 * retrofitProvider returns when get() runs, and refuses to hand out a null result.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.mine.wallet.WalletApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideWalletApiFactory implements Factory<WalletApi> {
  private final HttpModule module;

  /**
   * Resolved lazily in get(); constructing the factory touches neither the provider nor the
   * module.
   */
  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideWalletApiFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WalletApi get() {  
    // For example, a module returning null here makes get() throw NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideWalletApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WalletApi> create(HttpModule module, Provider<Retrofit> retrofitProvider) {  
    return new HttpModule_ProvideWalletApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideWalletApi(Retrofit)}. */
  public static WalletApi proxyProvideWalletApi(HttpModule instance, Retrofit retrofit) { 
    // The static path skips the null check.
    return instance.provideWalletApi(retrofit);
  }
}
