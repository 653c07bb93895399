/*
 * Gives OauthLoginFragment its presenter: injectMembers asks the provider for an
 * OauthLoginPresenter on each call and hands it to MVPFragmentMembersInjector, which sets the
 * fragment's mPresenter field.
 */
package com.garlanix.tg.parent.ui.oauth.fragment;

import com.garlanix.tg.parent.common.base.fragment.MVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.oauth.presenter.OauthLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OauthLoginFragment_MembersInjector implements MembersInjector<OauthLoginFragment> {
  private final Provider<OauthLoginPresenter> mPresenterProvider;

  public OauthLoginFragment_MembersInjector(Provider<OauthLoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static entry point equivalent to the constructor, taking the same presenter provider.
   */
  public static MembersInjector<OauthLoginFragment> create(
      Provider<OauthLoginPresenter> mPresenterProvider) {
    return new OauthLoginFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OauthLoginFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
