/*
 * Gives a ChildQRCodeFragment its ChildQRCodePresenter. A Provider is held from construction, and
 * each injectMembers call takes one presenter from it and hands it to the shared MVP fragment
 * injector, which sets the fragment's presenter field.
 */
package com.garlanix.tg.parent.ui.child.fragment;

import com.garlanix.tg.parent.common.base.fragment.MVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.child.presenter.ChildQRCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildQRCodeFragment_MembersInjector implements MembersInjector<ChildQRCodeFragment> {
  private final Provider<ChildQRCodePresenter> mPresenterProvider;

  public ChildQRCodeFragment_MembersInjector(Provider<ChildQRCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChildQRCodeFragment> create(
      Provider<ChildQRCodePresenter> mPresenterProvider) {
    return new ChildQRCodeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChildQRCodeFragment instance) {
    // get() runs once per injection, so whether fragments share a presenter instance depends on
    // the provider's binding scope.
    MVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
