/*
 * Yields a RechargeApi on request: get() takes a Retrofit from retrofitProvider, hands it to
 * HttpModule.provideRechargeApi and returns the result after making sure it is not null.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.mine.wallet.RechargeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideRechargeApiFactory implements Factory<RechargeApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Stores references only; neither the module nor the provider is called until get().
   */
  public HttpModule_ProvideRechargeApiFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RechargeApi get() {  
    // A null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRechargeApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RechargeApi> create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {  
    return new HttpModule_ProvideRechargeApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideRechargeApi(Retrofit)}. */
  public static RechargeApi proxyProvideRechargeApi(HttpModule instance, Retrofit retrofit) { 
    // No null check here, unlike get().
    return instance.provideRechargeApi(retrofit);
  }
}
