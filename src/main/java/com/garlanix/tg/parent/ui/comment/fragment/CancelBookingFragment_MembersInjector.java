/*
 * Dagger members injector for CancelBookingFragment. It keeps a provider for
 * CancelBookingPresenter and, when injectMembers is called, sets the fragment's mPresenter field
 * from that provider's get.
 */
package com.garlanix.tg.parent.ui.comment.fragment;

import com.garlanix.tg.parent.ui.comment.presenter.CancelBookingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelBookingFragment_MembersInjector implements MembersInjector<CancelBookingFragment> {
  private final Provider<CancelBookingPresenter> mPresenterProvider;

  public CancelBookingFragment_MembersInjector(Provider<CancelBookingPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CancelBookingFragment> create(
      Provider<CancelBookingPresenter> mPresenterProvider) {
    return new CancelBookingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CancelBookingFragment instance) {
    // Rejects a null fragment with an explicit NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the field directly, so mPresenter must be visible from this package.
    instance.mPresenter = mPresenterProvider.get();
  }
}
