/*
 * Makes an UploadApi injectable: get() pulls a Retrofit from retrofitProvider, lets
 * HttpModule.provideUploadApi build the API and throws NullPointerException if that comes back
 * null.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.upload.UploadApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideUploadApiFactory implements Factory<UploadApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * The two arguments are kept as is; the asserts run only when JVM assertions are on.
   */
  public HttpModule_ProvideUploadApiFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UploadApi get() {  
    // Retrofit is resolved first, so an exception from the provider prevents provideUploadApi from
    // running.
    return Preconditions.checkNotNull(
        module.provideUploadApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UploadApi> create(HttpModule module, Provider<Retrofit> retrofitProvider) { 
    return new HttpModule_ProvideUploadApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideUploadApi(Retrofit)}. */
  public static UploadApi proxyProvideUploadApi(HttpModule instance, Retrofit retrofit) {  
    return instance.provideUploadApi(retrofit);
  }
}
