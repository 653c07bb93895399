/*
 * Produces an OrdersApi for the injection graph from HttpModule.provideOrdersApi, feeding it the
 * Retrofit that retrofitProvider returns at the time of each request.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.orders.OrdersApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideOrdersApiFactory implements Factory<OrdersApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Nulls are checked only by assert, which the JVM skips unless assertions are enabled.
   */
  public HttpModule_ProvideOrdersApiFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrdersApi get() {  
    // The provider is queried before the module runs, so a failure in building the Retrofit stops
    // here before provideOrdersApi is called.
    return Preconditions.checkNotNull(
        module.provideOrdersApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrdersApi> create(HttpModule module, Provider<Retrofit> retrofitProvider) {  
    return new HttpModule_ProvideOrdersApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideOrdersApi(Retrofit)}. */
  public static OrdersApi proxyProvideOrdersApi(HttpModule instance, Retrofit retrofit) {  
    return instance.provideOrdersApi(retrofit);
  }
}
