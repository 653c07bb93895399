package com.garlanix.tg.parent.ui.conversation.presenter;

import com.garlanix.tg.parent.api.push.PushApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: every get() builds a new presenter from the API the provider returns.
 */
public final class AfficheListPresenter_Factory implements Factory<AfficheListPresenter> {
  private final Provider<PushApi> pushApiProvider;

  public AfficheListPresenter_Factory(Provider<PushApi> pushApiProvider) {
    this.pushApiProvider = pushApiProvider;
  }

  @Override
  public AfficheListPresenter get() {
    return newInstance(pushApiProvider.get());
  }

  public static AfficheListPresenter_Factory create(Provider<PushApi> pushApiProvider) {
    return new AfficheListPresenter_Factory(pushApiProvider);
  }

  public static AfficheListPresenter newInstance(PushApi pushApi) {
    return new AfficheListPresenter(pushApi);
  }
}
