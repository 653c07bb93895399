/*
 * Builds a FamilyUserApi for Dagger from ApiModule.familyUserApi and a Retrofit pulled from
 * retrofitProvider on each get; the static provideFamilyUserApi can also be called directly with
 * both arguments.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.mine.FamilyUserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FamilyUserApiFactory implements Factory<FamilyUserApi> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;
  public FamilyUserApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FamilyUserApi get() {
    return provideFamilyUserApi(module, retrofitProvider.get());
  }

  public static FamilyUserApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new FamilyUserApiFactory(module, retrofitProvider);
  }

  public static FamilyUserApi provideFamilyUserApi(ApiModule instance, Retrofit retrofit) {
    // Throws a NullPointerException with this message if familyUserApi returns null, so the caller
    // never receives null.
    return Preconditions.checkNotNull(instance.familyUserApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
