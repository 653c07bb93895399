/*
 * Produces BankCardApi for injection by combining an ApiModule with a Retrofit provider. Every
 * get() fetches a Retrofit and routes it through ApiModule.bankCardApi.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.bank_card.BankCardApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BankCardApiFactory implements Factory<BankCardApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BankCardApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BankCardApi get() {
    return proxyBankCardApi(module, retrofitProvider.get());
  }

  public static BankCardApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new BankCardApiFactory(module, retrofitProvider);
  }

  /**
   * This is the single place the module method is invoked for this type. A null result becomes a
   * NullPointerException carrying the message shown.
   */
  public static BankCardApi proxyBankCardApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.bankCardApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
