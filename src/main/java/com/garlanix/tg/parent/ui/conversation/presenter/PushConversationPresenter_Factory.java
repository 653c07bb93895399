package com.garlanix.tg.parent.ui.conversation.presenter;

import com.garlanix.tg.parent.api.push.PushApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: every get() builds a new PushConversationPresenter from the API the provider
 * returns.
 */
public final class PushConversationPresenter_Factory implements Factory<PushConversationPresenter> {
  private final Provider<PushApi> pushApiProvider;

  public PushConversationPresenter_Factory(Provider<PushApi> pushApiProvider) {
    this.pushApiProvider = pushApiProvider;
  }

  @Override
  public PushConversationPresenter get() {
    return newInstance(pushApiProvider.get());
  }

  public static PushConversationPresenter_Factory create(Provider<PushApi> pushApiProvider) {
    return new PushConversationPresenter_Factory(pushApiProvider);
  }

  public static PushConversationPresenter newInstance(PushApi pushApi) {
    return new PushConversationPresenter(pushApi);
  }
}
