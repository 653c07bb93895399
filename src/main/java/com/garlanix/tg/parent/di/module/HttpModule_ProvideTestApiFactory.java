/*
 * Supplies a TestApi: on each get() a Retrofit is fetched from retrofitProvider, passed to
 * HttpModule.provideTestApi, and the result is returned only if it is non-null.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.TestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Holds no result between calls, so repeated get() calls each run provideTestApi again.
 */
public final class HttpModule_ProvideTestApiFactory implements Factory<TestApi> {
  private final HttpModule module;

  /**
   * Queried on every get(), not at construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideTestApiFactory(HttpModule module, Provider<Retrofit> retrofitProvider) { 
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TestApi get() {  
    return Preconditions.checkNotNull(
        module.provideTestApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TestApi> create(HttpModule module, Provider<Retrofit> retrofitProvider) {  
    return new HttpModule_ProvideTestApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideTestApi(Retrofit)}. */
  public static TestApi proxyProvideTestApi(HttpModule instance, Retrofit retrofit) { 
    // Returns whatever the module gives, with no null check.
    return instance.provideTestApi(retrofit);
  }
}
