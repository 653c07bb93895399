/*
 * Supplies CameraDeviceApi for injection: each get obtains a Retrofit from its provider and
 * forwards it to HttpModule.provideCameraDeviceApi.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.child.CameraDeviceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideCameraDeviceApiFactory
    implements Factory<CameraDeviceApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideCameraDeviceApiFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    // The asserts guard the constructor arguments only when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CameraDeviceApi get() {
    // Each call may yield a new proxy, since the module method is unscoped; a null return raises
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCameraDeviceApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CameraDeviceApi> create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideCameraDeviceApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideCameraDeviceApi(Retrofit)}. */
  public static CameraDeviceApi proxyProvideCameraDeviceApi(HttpModule instance, Retrofit retrofit) {
    // Direct call for callers that hold the module and a Retrofit, with no null check.
    return instance.provideCameraDeviceApi(retrofit);
  }
}
