/*
 * Sets a SignUpFragment's mPresenter field from a presenter provider, which the dependency
 * injector supplies through create or the constructor.
 */
package com.garlanix.tg.parent.ui.store.fragment;

import com.garlanix.tg.parent.ui.store.presenter.SignUpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFragment_MembersInjector
    implements MembersInjector<SignUpFragment> {
  private final Provider<SignUpPresenter> mPresenterProvider;

  public SignUpFragment_MembersInjector(Provider<SignUpPresenter> mPresenterProvider) {  
    // This check runs only when assertions are enabled; otherwise a null provider fails later, at
    // get.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SignUpFragment> create(Provider<SignUpPresenter> mPresenterProvider) {  
      return new SignUpFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every injection, so each injected fragment gets whatever instance the
    // provider returns at that moment.
    instance.mPresenter = mPresenterProvider.get();
  }
}
