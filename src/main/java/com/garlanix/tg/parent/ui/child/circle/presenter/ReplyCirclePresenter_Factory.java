/*
 * Dagger factory for ReplyCirclePresenter: get takes a PushApi from the provider on each call and
 * passes it to newInstance, which calls the injected constructor.
 */
package com.garlanix.tg.parent.ui.child.circle.presenter;

import com.garlanix.tg.parent.api.push.PushApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReplyCirclePresenter_Factory implements Factory<ReplyCirclePresenter> {
  private final Provider<PushApi> pushApiProvider;

  public ReplyCirclePresenter_Factory(Provider<PushApi> pushApiProvider) {
    this.pushApiProvider = pushApiProvider;
  }

  public static ReplyCirclePresenter_Factory create(Provider<PushApi> pushApiProvider) {
    return new ReplyCirclePresenter_Factory(pushApiProvider);
  }

  public static ReplyCirclePresenter newInstance(PushApi pushApi) {
    return new ReplyCirclePresenter(pushApi);
  }

  @Override
  public ReplyCirclePresenter get() {
    return newInstance(pushApiProvider.get());
  }
}
