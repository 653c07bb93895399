/*
 * Supplies a FamilyUserApi to the injection graph by pulling a Retrofit from its provider and
 * passing it to HttpModule.provideFamilyUserApi, refusing a null result.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.mine.FamilyUserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideFamilyUserApiFactory implements Factory<FamilyUserApi> {
  private final HttpModule module;

  /**
   * Read on every get(), so each request for the API asks this provider anew for its Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideFamilyUserApiFactory(HttpModule module,
      Provider<Retrofit> retrofitProvider) {  
    // These asserts check only when JVM assertions are enabled; otherwise a null argument surfaces
    // later, at get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FamilyUserApi get() {  
    return Preconditions.checkNotNull(
        module.provideFamilyUserApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FamilyUserApi> create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {  
    return new HttpModule_ProvideFamilyUserApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideFamilyUserApi(Retrofit)}. */
  public static FamilyUserApi proxyProvideFamilyUserApi(HttpModule instance, Retrofit retrofit) { 
    // Skips the null check that get() applies.
    return instance.provideFamilyUserApi(retrofit);
  }
}
