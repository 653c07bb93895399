/*
 * Supplies a LimitedPurchaseFragment with its presenter. create wraps a presenter provider.
 * injectMembers then takes one presenter from it and hands it, with the fragment, to
 * BaseMVPFragmentMembersInjector.injectMPresenter.
 */
package com.garlanix.tg.parent.ui.home.fragment;

import com.garlanix.tg.parent.common.base.fragment.BaseMVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.home.presenter.LimitedPurchasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LimitedPurchaseFragment_MembersInjector implements MembersInjector<LimitedPurchaseFragment> {
  private final Provider<LimitedPurchasePresenter> mPresenterProvider;

  public LimitedPurchaseFragment_MembersInjector(Provider<LimitedPurchasePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LimitedPurchaseFragment> create(
      Provider<LimitedPurchasePresenter> mPresenterProvider) {
    return new LimitedPurchaseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LimitedPurchaseFragment instance) {
    // get() is called on every injection, so presenter sharing between fragments follows the
    // provider's scope.
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
