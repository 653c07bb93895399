/*
 * Provides a MainApi: get() resolves a Retrofit through the provider, lets
 * HttpModule.provideMainApi build the API from it and rejects a null result.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.home.MainApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideMainApiFactory implements Factory<MainApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Both arguments must be non-null; the asserts catch a null only under -ea, and a null otherwise
   * fails on the first get().
   */
  public HttpModule_ProvideMainApiFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MainApi get() {  
    return Preconditions.checkNotNull(
        module.provideMainApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainApi> create(HttpModule module, Provider<Retrofit> retrofitProvider) {  
    return new HttpModule_ProvideMainApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideMainApi(Retrofit)}. */
  public static MainApi proxyProvideMainApi(HttpModule instance, Retrofit retrofit) {  
    // Returns the module's result as is, null included.
    return instance.provideMainApi(retrofit);
  }
}
