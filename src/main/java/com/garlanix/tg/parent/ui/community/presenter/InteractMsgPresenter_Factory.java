/*
 * Creates InteractMsgPresenter instances for dependency injection: get() obtains a PushApi from
 * the held provider on each call and passes it to a new presenter. The static create and
 * newInstance methods build a factory or a presenter directly.
 */
package com.garlanix.tg.parent.ui.community.presenter;

import com.garlanix.tg.parent.api.push.PushApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractMsgPresenter_Factory implements Factory<InteractMsgPresenter> {
  private final Provider<PushApi> pushApiProvider;

  public InteractMsgPresenter_Factory(Provider<PushApi> pushApiProvider) {
    this.pushApiProvider = pushApiProvider;
  }

  @Override
  public InteractMsgPresenter get() {
    return newInstance(pushApiProvider.get());
  }

  public static InteractMsgPresenter_Factory create(Provider<PushApi> pushApiProvider) {
    return new InteractMsgPresenter_Factory(pushApiProvider);
  }

  public static InteractMsgPresenter newInstance(PushApi pushApi) {
    return new InteractMsgPresenter(pushApi);
  }
}
