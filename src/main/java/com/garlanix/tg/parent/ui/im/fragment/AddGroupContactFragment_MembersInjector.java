/*
 * Dagger members injector that fills AddGroupContactFragment's mPresenter field from a Provider of
 * GroupMemberPresenter. The constructor and create keep the provider. injectMembers throws
 * NullPointerException for a null fragment and otherwise assigns the provider's result.
 */
package com.garlanix.tg.parent.ui.im.fragment;

import com.garlanix.tg.parent.ui.im.presenter.GroupMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddGroupContactFragment_MembersInjector implements MembersInjector<AddGroupContactFragment> {
  private final Provider<GroupMemberPresenter> mPresenterProvider;

  public AddGroupContactFragment_MembersInjector(Provider<GroupMemberPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddGroupContactFragment> create(Provider<GroupMemberPresenter> mPresenterProvider) {
    return new AddGroupContactFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddGroupContactFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // provider.get() is called again on every injection.
    instance.mPresenter = mPresenterProvider.get();
  }
}
