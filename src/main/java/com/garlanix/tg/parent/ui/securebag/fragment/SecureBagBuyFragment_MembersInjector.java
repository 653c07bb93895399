/*
 * Dagger members injector for SecureBagBuyFragment. On each injectMembers call it takes a
 * presenter from the provider and sets it through the base fragment injector's injectMPresenter
 * helper.
 */
package com.garlanix.tg.parent.ui.securebag.fragment;

import com.garlanix.tg.parent.common.base.fragment.BaseMVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.securebag.presenter.SecureBagBuyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecureBagBuyFragment_MembersInjector implements MembersInjector<SecureBagBuyFragment> {
  private final Provider<SecureBagBuyPresenter> mPresenterProvider;

  public SecureBagBuyFragment_MembersInjector(Provider<SecureBagBuyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SecureBagBuyFragment> create(
      Provider<SecureBagBuyPresenter> mPresenterProvider) {
    return new SecureBagBuyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SecureBagBuyFragment instance) {
    // The presenter is requested at injection time, not when the provider is stored.
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
