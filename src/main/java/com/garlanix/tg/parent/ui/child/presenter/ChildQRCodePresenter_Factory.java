/*
 * Dagger factory that builds a ChildQRCodePresenter from a provided ChildApi.
 */
package com.garlanix.tg.parent.ui.child.presenter;

import com.garlanix.tg.parent.api.child.ChildApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChildQRCodePresenter_Factory implements Factory<ChildQRCodePresenter> {
  private final Provider<ChildApi> childApiProvider;

  public ChildQRCodePresenter_Factory(Provider<ChildApi> childApiProvider) {
    this.childApiProvider = childApiProvider;
  }

  /**
   * Asks the provider for a ChildApi on every call and returns a new presenter each time.
   */
  @Override
  public ChildQRCodePresenter get() {
    return newInstance(childApiProvider.get());
  }

  public static ChildQRCodePresenter_Factory create(Provider<ChildApi> childApiProvider) {
    return new ChildQRCodePresenter_Factory(childApiProvider);
  }

  /**
   * Builds a presenter directly from a ready ChildApi, without a provider.
   */
  public static ChildQRCodePresenter newInstance(ChildApi childApi) {
    return new ChildQRCodePresenter(childApi);
  }
}
