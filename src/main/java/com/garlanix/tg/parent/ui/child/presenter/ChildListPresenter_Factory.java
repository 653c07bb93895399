/*
 * Dagger factory that builds a ChildListPresenter from a provided ChildApi.
 */
package com.garlanix.tg.parent.ui.child.presenter;

import com.garlanix.tg.parent.api.child.ChildApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChildListPresenter_Factory implements Factory<ChildListPresenter> {
  private final Provider<ChildApi> childApiProvider;

  public ChildListPresenter_Factory(Provider<ChildApi> childApiProvider) {
    this.childApiProvider = childApiProvider;
  }

  /**
   * Asks the provider for a ChildApi on every call and returns a new presenter each time.
   */
  @Override
  public ChildListPresenter get() {
    return newInstance(childApiProvider.get());
  }

  public static ChildListPresenter_Factory create(Provider<ChildApi> childApiProvider) {
    return new ChildListPresenter_Factory(childApiProvider);
  }

  /**
   * Builds a presenter directly from a ready ChildApi, without a provider.
   */
  public static ChildListPresenter newInstance(ChildApi childApi) {
    return new ChildListPresenter(childApi);
  }
}
