/*
 * Supplies AppCrashInfoApi for injection by fetching the Retrofit from its provider on each get
 * and handing it to HttpModule.provideAppCrashApi.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.app.AppCrashInfoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideAppCrashApiFactory implements Factory<AppCrashInfoApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideAppCrashApiFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    // These asserts run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppCrashInfoApi get() {
    // A null from the module is turned into a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(
        module.provideAppCrashApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppCrashInfoApi> create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideAppCrashApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideAppCrashApi(Retrofit)}. */
  public static AppCrashInfoApi proxyProvideAppCrashApi(HttpModule instance, Retrofit retrofit) {
    // Calls the module method directly with a Retrofit the caller already has, skipping the
    // provider and the null check.
    return instance.provideAppCrashApi(retrofit);
  }
}
