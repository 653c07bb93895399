/*
 * Supplies AdvertisementApi instances to the dependency graph. Each get() takes a Retrofit from
 * the provider and passes it to ApiModule.advertisementApi, which builds the service.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.ad.AdvertisementApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AdvertisementApiFactory implements Factory<AdvertisementApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AdvertisementApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdvertisementApi get() {
    return proxyAdvertisementApi(module, retrofitProvider.get());
  }

  public static AdvertisementApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AdvertisementApiFactory(module, retrofitProvider);
  }

  /**
   * Used by get() and callable directly with a module and Retrofit in hand. If the module returns
   * null, checkNotNull throws a NullPointerException with this message, so no null ever reaches an
   * injection site.
   */
  public static AdvertisementApi proxyAdvertisementApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.advertisementApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
