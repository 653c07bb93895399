/*
 * Assigns SignFragment's mPresenter from a Provider of SignPresenter. create is a static shorthand
 * for the constructor, and injectMembers throws NullPointerException for a null fragment before it
 * touches the provider.
 */
package com.garlanix.tg.parent.ui.child.fragment;

import com.garlanix.tg.parent.ui.child.presenter.SignPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignFragment_MembersInjector implements MembersInjector<SignFragment> {
  private final Provider<SignPresenter> mPresenterProvider;

  public SignFragment_MembersInjector(Provider<SignPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SignFragment> create(Provider<SignPresenter> mPresenterProvider) {
    return new SignFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SignFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the field directly, so it cannot be private; the provider is queried anew on every
    // call.
    instance.mPresenter = mPresenterProvider.get();
  }
}
