/*
 * Bridges AppVersionApi into the dependency graph. get() asks the provider for a Retrofit on each
 * call and delegates to ApiModule.appVersionApi, so the factory itself caches nothing.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.app.AppVersionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppVersionApiFactory implements Factory<AppVersionApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppVersionApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppVersionApi get() {
    return proxyAppVersionApi(module, retrofitProvider.get());
  }

  public static AppVersionApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new AppVersionApiFactory(module, retrofitProvider);
  }

  /**
   * Used by get() and callable directly. If the module returns null, checkNotNull throws a
   * NullPointerException with this message instead of letting the null pass on.
   */
  public static AppVersionApi proxyAppVersionApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.appVersionApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
