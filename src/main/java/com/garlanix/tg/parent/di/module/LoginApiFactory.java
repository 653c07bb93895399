/*
 * Builds the LoginApi service. get() takes a Retrofit instance from its provider, passes it to
 * ApiModule.loginApi, and null-checks the result, throwing NullPointerException if the module
 * returns null. No instance is kept, so each call asks the module again.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.login.LoginApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginApiFactory implements Factory<LoginApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LoginApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static LoginApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new LoginApiFactory(module, retrofitProvider);
  }

  public static LoginApi proxyProvideLoginApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.loginApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The Retrofit provider is consulted on each call, before the module method runs.
   */
  @Override public LoginApi get() {
    return proxyProvideLoginApi(module, retrofitProvider.get());
  }
}
