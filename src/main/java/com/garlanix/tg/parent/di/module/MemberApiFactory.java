/*
 * Supplies MemberApi by handing the provider's Retrofit to ApiModule.memberApi and null-checking
 * what comes back. A null makes the check throw NullPointerException with the fixed message. Each
 * get() repeats both steps and keeps nothing between calls.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.member.MemberApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MemberApiFactory implements Factory<MemberApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MemberApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static MemberApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new MemberApiFactory(module, retrofitProvider);
  }

  /**
   * Static entry that lets code with a module and a Retrofit in hand obtain the API without a
   * factory instance.
   */
  public static MemberApi proxyProvideMemberApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.memberApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public MemberApi get() {
    return proxyProvideMemberApi(module, retrofitProvider.get());
  }
}
