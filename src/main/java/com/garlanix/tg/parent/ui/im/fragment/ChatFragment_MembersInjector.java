/*
 * Dagger members injector that sets ChatFragment's mPresenter to the MessagePresenter from its
 * Provider. The provider is stored at construction. injectMembers throws NullPointerException for
 * a null fragment and otherwise assigns provider.get().
 */
package com.garlanix.tg.parent.ui.im.fragment;

import com.garlanix.tg.parent.ui.im.presenter.MessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<MessagePresenter> mPresenterProvider;

  public ChatFragment_MembersInjector(Provider<MessagePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatFragment> create(Provider<MessagePresenter> mPresenterProvider) {
    return new ChatFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // provider.get() is called again on every injection.
    instance.mPresenter = mPresenterProvider.get();
  }
}
