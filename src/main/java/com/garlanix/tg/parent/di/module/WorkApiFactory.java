/*
 * Produces WorkApi for Dagger by combining the stored ApiModule with a Retrofit obtained from
 * retrofitProvider at each get, through the static provideWorkApi.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.work.WorkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WorkApiFactory implements Factory<WorkApi> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;
  public WorkApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WorkApi get() {
    // The Retrofit is fetched when get runs, not when the factory is constructed.
    return provideWorkApi(module, retrofitProvider.get());
  }

  public static WorkApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WorkApiFactory(module, retrofitProvider);
  }

  public static WorkApi provideWorkApi(ApiModule instance, Retrofit retrofit) {
    // Dagger's checkNotNull turns a null from workApi into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.workApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
