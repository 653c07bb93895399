/*
 * Dagger Factory for Camera360Presenter. Each get() reads the CameraDeviceApi provider and
 * constructs a new presenter.
 */
package com.garlanix.tg.parent.ui.child.presenter;

import com.garlanix.tg.parent.api.child.CameraDeviceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Camera360Presenter_Factory implements Factory<Camera360Presenter> {
  private final Provider<CameraDeviceApi> mCameraDeviceApiProvider;

  public Camera360Presenter_Factory(Provider<CameraDeviceApi> mCameraDeviceApiProvider) {
    this.mCameraDeviceApiProvider = mCameraDeviceApiProvider;
  }

  @Override
  public Camera360Presenter get() {
    return newInstance(mCameraDeviceApiProvider.get());
  }

  /**
   * Static entry that wires the factory to its single provider.
   */
  public static Camera360Presenter_Factory create(
      Provider<CameraDeviceApi> mCameraDeviceApiProvider) {
    return new Camera360Presenter_Factory(mCameraDeviceApiProvider);
  }

  /**
   * Builds a presenter straight from an existing CameraDeviceApi.
   */
  public static Camera360Presenter newInstance(CameraDeviceApi mCameraDeviceApi) {
    return new Camera360Presenter(mCameraDeviceApi);
  }
}
