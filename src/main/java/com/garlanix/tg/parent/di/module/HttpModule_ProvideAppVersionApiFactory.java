/*
 * Supplies AppVersionApi for injection; each get pulls a Retrofit from the held provider and
 * passes it to HttpModule.provideAppVersionApi.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.app.AppVersionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideAppVersionApiFactory
    implements Factory<AppVersionApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideAppVersionApiFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppVersionApi get() {
    // Because retrofitProvider is asked on every call, whether the Retrofit is shared follows that
    // provider's scope; a null API raises NullPointerException.
    return Preconditions.checkNotNull(
        module.provideAppVersionApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppVersionApi> create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideAppVersionApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideAppVersionApi(Retrofit)}. */
  public static AppVersionApi proxyProvideAppVersionApi(HttpModule instance, Retrofit retrofit) {
    // Used where a Retrofit is already in hand, so no provider call and no null check happen on
    // this path.
    return instance.provideAppVersionApi(retrofit);
  }
}
