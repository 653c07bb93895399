/*
 * Dagger factory producing WalletApi: get fetches a Retrofit from its provider and delegates to
 * ApiModule.walletApi through provideWalletApi, which fails fast on a null result.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.mine.wallet.WalletApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WalletApiFactory implements Factory<WalletApi> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;
  public WalletApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WalletApi get() {
    // Each call goes through walletApi again; this class keeps no instance, so any sharing comes
    // from the module or the Retrofit provider.
    return provideWalletApi(module, retrofitProvider.get());
  }

  public static WalletApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WalletApiFactory(module, retrofitProvider);
  }

  public static WalletApi provideWalletApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.walletApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
