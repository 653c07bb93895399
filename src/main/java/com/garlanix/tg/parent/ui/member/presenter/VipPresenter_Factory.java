package com.garlanix.tg.parent.ui.member.presenter;

import com.garlanix.tg.parent.api.child.ChildApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds VipPresenter instances for dependency injection: get takes a ChildApi from the provider
 * on each call and passes it to the constructor through newInstance, so each get returns a new
 * presenter.
 */
public final class VipPresenter_Factory implements Factory<VipPresenter> {
  private final Provider<ChildApi> childApiProvider;

  public VipPresenter_Factory(Provider<ChildApi> childApiProvider) {
    this.childApiProvider = childApiProvider;
  }

  @Override
  public VipPresenter get() {
    return newInstance(childApiProvider.get());
  }

  public static VipPresenter_Factory create(Provider<ChildApi> childApiProvider) {
    return new VipPresenter_Factory(childApiProvider);
  }

  public static VipPresenter newInstance(ChildApi childApi) {
    return new VipPresenter(childApi);
  }
}
