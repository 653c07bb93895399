/*
 * Feeds CameraDeviceApi into the dependency graph. On each get() a Retrofit is requested from the
 * provider and passed to ApiModule.cameraDeviceApi, which creates the service proxy.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.child.CameraDeviceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CameraDeviceApiFactory implements Factory<CameraDeviceApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CameraDeviceApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CameraDeviceApi get() {
    return proxyCameraDeviceApi(module, retrofitProvider.get());
  }

  public static CameraDeviceApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CameraDeviceApiFactory(module, retrofitProvider);
  }

  /**
   * Shared by get() and direct callers. The checkNotNull call converts a null from the module into
   * a NullPointerException with this message, so injected fields never hold null.
   */
  public static CameraDeviceApi proxyCameraDeviceApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.cameraDeviceApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
