/*
 * Gives a SelectCouponsFragment its SelectCouponsListPresenter: the injector keeps the Provider,
 * and injectMembers fetches a presenter from it and stores it through StoreMVPFragment's helper.
 */
package com.garlanix.tg.parent.ui.coupons.fragment;

import com.garlanix.tg.parent.ui.coupons.presenter.SelectCouponsListPresenter;
import com.garlanix.tg.parent.ui.store.fragment.StoreMVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCouponsFragment_MembersInjector implements MembersInjector<SelectCouponsFragment> {
  private final Provider<SelectCouponsListPresenter> mPresenterProvider;

  public SelectCouponsFragment_MembersInjector(
      Provider<SelectCouponsListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectCouponsFragment> create(
      Provider<SelectCouponsListPresenter> mPresenterProvider) {
    return new SelectCouponsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectCouponsFragment instance) {
    // mPresenter, which loadNext and refresh call, is set here, so injection has to happen before
    // any list request.
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
