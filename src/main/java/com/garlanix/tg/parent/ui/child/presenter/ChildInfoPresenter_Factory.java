/*
 * Dagger factory that builds a ChildInfoPresenter from a provided ChildApi.
 */
package com.garlanix.tg.parent.ui.child.presenter;

import com.garlanix.tg.parent.api.child.ChildApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChildInfoPresenter_Factory implements Factory<ChildInfoPresenter> {
  private final Provider<ChildApi> childApiProvider;

  public ChildInfoPresenter_Factory(Provider<ChildApi> childApiProvider) {
    this.childApiProvider = childApiProvider;
  }

  /**
   * Asks the provider for a ChildApi on every call and returns a new presenter each time.
   */
  @Override
  public ChildInfoPresenter get() {
    return newInstance(childApiProvider.get());
  }

  public static ChildInfoPresenter_Factory create(Provider<ChildApi> childApiProvider) {
    return new ChildInfoPresenter_Factory(childApiProvider);
  }

  /**
   * Builds a presenter directly from a ready ChildApi, without a provider.
   */
  public static ChildInfoPresenter newInstance(ChildApi childApi) {
    return new ChildInfoPresenter(childApi);
  }
}
