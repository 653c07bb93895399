/*
 * Provides OrdersApi, a separate type from OrderApi, by passing Retrofit from the provider to
 * ApiModule.ordersApi and returning the result once a null check passes; a null throws
 * NullPointerException. No state is kept beyond the module and the provider.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.orders.OrdersApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OrdersApiFactory implements Factory<OrdersApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public OrdersApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static OrdersApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new OrdersApiFactory(module, retrofitProvider);
  }

  /**
   * The fixed message names the rule that was broken: a provider method not marked nullable
   * returned null.
   */
  public static OrdersApi proxyProvideOrdersApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.ordersApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public OrdersApi get() {
    return proxyProvideOrdersApi(module, retrofitProvider.get());
  }
}
