/*
 * Supplies ChildCircleApi for injection. Each get() obtains a Retrofit from the provider and
 * routes it through ApiModule.childCircleApi, and the factory keeps no instance between calls.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.child.ChildCircleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChildCircleApiFactory implements Factory<ChildCircleApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ChildCircleApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChildCircleApi get() {
    return proxyChildCircleApi(module, retrofitProvider.get());
  }

  public static ChildCircleApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ChildCircleApiFactory(module, retrofitProvider);
  }

  /**
   * Reached from get() or directly with a module and Retrofit. A null from the module method is
   * rejected with a NullPointerException carrying this message.
   */
  public static ChildCircleApi proxyChildCircleApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.childCircleApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
