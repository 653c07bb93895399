/*
 * Provides MyInfoApi. get() pulls Retrofit from the injected provider, hands it to
 * ApiModule.myInfoApi, and returns the non-null result; a null return triggers a
 * NullPointerException carrying the fixed message. The static proxy holds this logic so it can be
 * called without a factory.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.mine.MyInfoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MyInfoApiFactory implements Factory<MyInfoApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MyInfoApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static MyInfoApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new MyInfoApiFactory(module, retrofitProvider);
  }

  public static MyInfoApi proxyProvideMyInfoApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.myInfoApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Both steps are repeated on each call, and nothing is stored.
   */
  @Override public MyInfoApi get() {
    return proxyProvideMyInfoApi(module, retrofitProvider.get());
  }
}
