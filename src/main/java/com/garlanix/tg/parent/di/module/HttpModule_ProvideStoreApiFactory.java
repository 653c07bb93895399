/*
 * Gives the injection graph a StoreApi built by HttpModule.provideStoreApi from the Retrofit that
 * retrofitProvider supplies, with a null result turned into NullPointerException.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.store.StoreApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideStoreApiFactory implements Factory<StoreApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Under assertions a null argument fails right here; without them the failure moves to the first
   * get().
   */
  public HttpModule_ProvideStoreApiFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StoreApi get() {  
    return Preconditions.checkNotNull(
        module.provideStoreApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, but returns the new instance typed as Factory<StoreApi>.
   */
  public static Factory<StoreApi> create(HttpModule module, Provider<Retrofit> retrofitProvider) {  
    return new HttpModule_ProvideStoreApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideStoreApi(Retrofit)}. */
  public static StoreApi proxyProvideStoreApi(HttpModule instance, Retrofit retrofit) {  
    return instance.provideStoreApi(retrofit);
  }
}
