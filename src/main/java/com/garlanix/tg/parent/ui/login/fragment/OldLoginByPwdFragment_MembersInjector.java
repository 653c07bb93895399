/*
 * Injects a LoginPresenter into an OldLoginByPwdFragment: Dagger keeps a presenter provider here
 * and, for each fragment, takes one presenter from it and passes it to the shared MVP fragment
 * injector.
 */
package com.garlanix.tg.parent.ui.login.fragment;

import com.garlanix.tg.parent.common.base.fragment.MVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.login.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OldLoginByPwdFragment_MembersInjector implements MembersInjector<OldLoginByPwdFragment> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public OldLoginByPwdFragment_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OldLoginByPwdFragment> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new OldLoginByPwdFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OldLoginByPwdFragment instance) {
    // Each call asks the provider again, so whether fragments share one presenter depends on how
    // the provider is scoped.
    MVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
