/*
 * Sets the MessagePresenter field of a MessageFragment from a Dagger Provider. create wraps the
 * provider, and each injectMembers call asks the provider for a presenter, so whether instances
 * are shared depends on how that provider is scoped.
 */
package com.garlanix.tg.parent.ui.im.fragment;

import com.garlanix.tg.parent.ui.im.presenter.MessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFragment_MembersInjector
    implements MembersInjector<MessageFragment> {
  private final Provider<MessagePresenter> mPresenterProvider;

  public MessageFragment_MembersInjector(Provider<MessagePresenter> mPresenterProvider) {
    // The assert runs only when assertions are enabled. Otherwise, a null provider is stored and
    // fails on the first injection.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageFragment> create(
      Provider<MessagePresenter> mPresenterProvider) {
    return new MessageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    // A null fragment throws at once instead of failing at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

}
