/*
 * Provides NotifyApi. get() resolves Retrofit through the provider, passes it to
 * ApiModule.notifyApi, and returns the result after a null check that throws NullPointerException
 * with a fixed message. Calls are independent, and the factory stores only the module and the
 * provider.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.notify.NotifyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NotifyApiFactory implements Factory<NotifyApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NotifyApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static NotifyApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new NotifyApiFactory(module, retrofitProvider);
  }

  /**
   * Callable directly with a module and a Retrofit, bypassing the provider.
   */
  public static NotifyApi proxyProvideNotifyApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.notifyApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public NotifyApi get() {
    return proxyProvideNotifyApi(module, retrofitProvider.get());
  }
}
