/*
 * Delivers ChildApi to injection sites by pairing an ApiModule with a Retrofit provider. Each
 * get() pulls a Retrofit and hands it to ApiModule.childApi.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.child.ChildApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChildApiFactory implements Factory<ChildApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ChildApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChildApi get() {
    return proxyChildApi(module, retrofitProvider.get());
  }

  public static ChildApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ChildApiFactory(module, retrofitProvider);
  }

  /**
   * Runs the module method and guards its result. A null return raises a NullPointerException with
   * the message given here.
   */
  public static ChildApi proxyChildApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.childApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
