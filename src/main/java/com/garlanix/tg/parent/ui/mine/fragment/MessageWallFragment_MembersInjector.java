/*
 * Dagger member injector for MessageWallFragment: it holds a MessageWallPresenter provider and, in
 * injectMembers, sets the fragment's mPresenter from it. A null fragment causes a
 * NullPointerException.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import com.garlanix.tg.parent.ui.mine.presenter.MessageWallPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageWallFragment_MembersInjector
    implements MembersInjector<MessageWallFragment> {
  private final Provider<MessageWallPresenter> mPresenterProvider;

  public MessageWallFragment_MembersInjector(Provider<MessageWallPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageWallFragment> create(
      Provider<MessageWallPresenter> mPresenterProvider) {
    return new MessageWallFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageWallFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Must run before initEventAndData, which calls pageList on this presenter at once.
    instance.mPresenter = mPresenterProvider.get();
  }
}
