/*
 * Supplies OrderApi by feeding the provider's Retrofit into ApiModule.orderApi and null-checking
 * the outcome; a null raises NullPointerException. This factory is distinct from OrdersApiFactory,
 * which binds the separate OrdersApi type.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.order.OrderApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OrderApiFactory implements Factory<OrderApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public OrderApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static OrderApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new OrderApiFactory(module, retrofitProvider);
  }

  public static OrderApi proxyProvideOrderApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.orderApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Runs the provider and then the module on every call, keeping no result.
   */
  @Override public OrderApi get() {
    return proxyProvideOrderApi(module, retrofitProvider.get());
  }
}
