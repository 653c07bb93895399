/*
 * Produces SchoolApi for injection. Each get() requests a Retrofit from the provider and delegates
 * to ApiModule.schoolApi, keeping no instance between calls.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.school.SchoolApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SchoolApiFactory implements Factory<SchoolApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SchoolApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SchoolApi get() {
    return proxySchoolApi(module, retrofitProvider.get());
  }

  public static SchoolApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new SchoolApiFactory(module, retrofitProvider);
  }

  /**
   * Used by get() and callable directly. checkNotNull throws a NullPointerException with this
   * message if the module returns null.
   */
  public static SchoolApi proxySchoolApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.schoolApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
