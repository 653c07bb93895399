/*
 * Builds OauthApi from the Retrofit supplied by its provider via ApiModule.oauthApi, rejecting
 * null with a NullPointerException. Every get() call fetches Retrofit and invokes the module anew.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.oauth.OauthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OauthApiFactory implements Factory<OauthApi> {
  private final ApiModule module;

  /**
   * Resolved on each get(), so whatever Retrofit the provider returns at that moment is used.
   */
  private final Provider<Retrofit> retrofitProvider;

  public OauthApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static OauthApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new OauthApiFactory(module, retrofitProvider);
  }

  public static OauthApi proxyProvideOauthApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.oauthApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public OauthApi get() {
    return proxyProvideOauthApi(module, retrofitProvider.get());
  }
}
