/*
 * Builds an ImApi for injection: get() takes a Retrofit from retrofitProvider, hands it to
 * HttpModule.provideImApi and throws NullPointerException with the given message if the module
 * returns null.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.im.ImApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideImApiFactory implements Factory<ImApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideImApiFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ImApi get() {  
    // Nothing is cached here, so every get() call runs the module method once more.
    return Preconditions.checkNotNull(
        module.provideImApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImApi> create(HttpModule module, Provider<Retrofit> retrofitProvider) {  
    return new HttpModule_ProvideImApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideImApi(Retrofit)}. */
  public static ImApi proxyProvideImApi(HttpModule instance, Retrofit retrofit) {  
    // Direct call without get()'s null check.
    return instance.provideImApi(retrofit);
  }
}
