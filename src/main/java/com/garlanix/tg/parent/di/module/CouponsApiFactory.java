/*
 * Dagger factory that yields a CouponsApi: get asks retrofitProvider for a Retrofit and hands it,
 * with the stored ApiModule, to provideCouponsApi, which calls ApiModule.couponsApi and rejects a
 * null result.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.coupons.CouponsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CouponsApiFactory implements Factory<CouponsApi> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;
  public CouponsApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CouponsApi get() {
    // Nothing is cached here, so every get calls couponsApi again with whatever Retrofit the
    // provider returns.
    return provideCouponsApi(module, retrofitProvider.get());
  }

  public static CouponsApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CouponsApiFactory(module, retrofitProvider);
  }

  public static CouponsApi provideCouponsApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.couponsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
