/*
 * Wraps ApiModule.retrofit so the component can build the Retrofit binding. It draws a
 * BaseApplication from its provider and passes it to the module on each get(); the module method
 * does not read that argument.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.common.base.BaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<BaseApplication> applicationProvider;

  public RetrofitFactory(ApiModule module, Provider<BaseApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Retrofit get() {
    return proxyRetrofit(module, applicationProvider.get());
  }

  public static RetrofitFactory create(ApiModule module,
      Provider<BaseApplication> applicationProvider) {
    return new RetrofitFactory(module, applicationProvider);
  }

  /**
   * A null Retrofit from the module is turned into a NullPointerException with this message.
   */
  public static Retrofit proxyRetrofit(ApiModule instance, BaseApplication application) {
    return Preconditions.checkNotNull(instance.retrofit(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
