/*
 * Supplies a DrawCouponsFragment with its DrawCouponsPresenter through Dagger's MembersInjector
 * contract: the injector keeps the Provider it was built with, and each injectMembers call takes a
 * presenter from it and stores it on the fragment.
 */
package com.garlanix.tg.parent.ui.coupons.fragment;

import com.garlanix.tg.parent.ui.coupons.presenter.DrawCouponsPresenter;
import com.garlanix.tg.parent.ui.store.fragment.StoreMVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawCouponsFragment_MembersInjector implements MembersInjector<DrawCouponsFragment> {
  private final Provider<DrawCouponsPresenter> mPresenterProvider;

  public DrawCouponsFragment_MembersInjector(Provider<DrawCouponsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DrawCouponsFragment> create(
      Provider<DrawCouponsPresenter> mPresenterProvider) {
    return new DrawCouponsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DrawCouponsFragment instance) {
    // The field is set through StoreMVPFragment's helper, so the presenter ends up on that base
    // type; the provider is asked once per call.
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
