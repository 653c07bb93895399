/*
 * Dagger factory that builds a ChildrenPresenter from a provided ChildApi.
 */
package com.garlanix.tg.parent.ui.child.presenter;

import com.garlanix.tg.parent.api.child.ChildApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChildrenPresenter_Factory implements Factory<ChildrenPresenter> {
  private final Provider<ChildApi> mChildApiProvider;

  public ChildrenPresenter_Factory(Provider<ChildApi> mChildApiProvider) {
    this.mChildApiProvider = mChildApiProvider;
  }

  /**
   * Asks the provider for a ChildApi on every call and returns a new presenter each time.
   */
  @Override
  public ChildrenPresenter get() {
    return newInstance(mChildApiProvider.get());
  }

  public static ChildrenPresenter_Factory create(Provider<ChildApi> mChildApiProvider) {
    return new ChildrenPresenter_Factory(mChildApiProvider);
  }

  /**
   * Builds a presenter directly from a ready ChildApi, without a provider.
   */
  public static ChildrenPresenter newInstance(ChildApi mChildApi) {
    return new ChildrenPresenter(mChildApi);
  }
}
