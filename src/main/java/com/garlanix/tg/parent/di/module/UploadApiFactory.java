/*
 * Delivers UploadApi to injection sites. Every get() asks the provider for a Retrofit and routes
 * it through ApiModule.uploadApi, which creates the service.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.upload.UploadApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UploadApiFactory implements Factory<UploadApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UploadApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UploadApi get() {
    return proxyUploadApi(module, retrofitProvider.get());
  }

  public static UploadApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new UploadApiFactory(module, retrofitProvider);
  }

  /**
   * Used by get() and callable directly. checkNotNull rejects a null from the module with a
   * NullPointerException using this message.
   */
  public static UploadApi proxyUploadApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.uploadApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
