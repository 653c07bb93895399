/*
 * Provides a RealnameVerifyApi by handing the Retrofit from retrofitProvider to
 * HttpModule.provideRealnameVerifyApi whenever get() is called, then rejecting a null result with
 * NullPointerException.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.mine.RealnameVerifyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideRealnameVerifyApiFactory
    implements Factory<RealnameVerifyApi> {
  /**
   * The module instance whose provideRealnameVerifyApi method does the actual construction.
   */
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideRealnameVerifyApiFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RealnameVerifyApi get() {  
    // Each call repeats both steps, the Retrofit lookup and the module call; no result is kept.
    return Preconditions.checkNotNull(
        module.provideRealnameVerifyApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RealnameVerifyApi> create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {  
    return new HttpModule_ProvideRealnameVerifyApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideRealnameVerifyApi(Retrofit)}. */
  public static RealnameVerifyApi proxyProvideRealnameVerifyApi(
      HttpModule instance, Retrofit retrofit) { 
    // Caller supplies the Retrofit itself, and a null from the module is passed straight back.
    return instance.provideRealnameVerifyApi(retrofit);
  }
}
