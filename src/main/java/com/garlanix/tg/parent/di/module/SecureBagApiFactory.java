/*
 * Feeds SecureBagApi into the dependency graph. Every get() takes a Retrofit from the provider and
 * passes it to ApiModule.secureBagApi, which creates the service proxy.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.securebag.SecureBagApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SecureBagApiFactory implements Factory<SecureBagApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SecureBagApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SecureBagApi get() {
    return proxySecureBagApi(module, retrofitProvider.get());
  }

  public static SecureBagApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new SecureBagApiFactory(module, retrofitProvider);
  }

  /**
   * The sole call into the module for this type. A null result raises a NullPointerException with
   * the message shown rather than being injected.
   */
  public static SecureBagApi proxySecureBagApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.secureBagApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
