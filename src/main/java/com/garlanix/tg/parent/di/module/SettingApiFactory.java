/*
 * Delivers SettingApi to injection sites by pairing an ApiModule with a Retrofit provider. Each
 * get() fetches a Retrofit and routes it through ApiModule.settingApi.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.setting.SettingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SettingApiFactory implements Factory<SettingApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SettingApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SettingApi get() {
    return proxySettingApi(module, retrofitProvider.get());
  }

  public static SettingApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new SettingApiFactory(module, retrofitProvider);
  }

  /**
   * Shared by get() and direct callers. A null from the module method is rejected with a
   * NullPointerException carrying this message.
   */
  public static SettingApi proxySettingApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.settingApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
