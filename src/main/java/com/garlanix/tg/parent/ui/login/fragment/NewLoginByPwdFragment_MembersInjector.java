/*
 * Dagger members injector for NewLoginByPwdFragment: it keeps a LoginPresenter provider and, on
 * each injectMembers call, takes a presenter from it and assigns it through the MVPFragment
 * injector helper.
 */
package com.garlanix.tg.parent.ui.login.fragment;

import com.garlanix.tg.parent.common.base.fragment.MVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.login.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewLoginByPwdFragment_MembersInjector implements MembersInjector<NewLoginByPwdFragment> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public NewLoginByPwdFragment_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewLoginByPwdFragment> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new NewLoginByPwdFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewLoginByPwdFragment instance) {
    // Calls get() on every injection; whether that yields a new instance depends on the provider's
    // scope.
    MVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
