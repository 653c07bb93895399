/*
 * Supplies the presenter to a BankCardFragment. The provider passed to create or to the
 * constructor is kept, and each injectMembers call stores a presenter from it into the fragment's
 * mPresenter field.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import com.garlanix.tg.parent.ui.mine.presenter.BankCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardFragment_MembersInjector
    implements MembersInjector<BankCardFragment> {
  private final Provider<BankCardPresenter> mPresenterProvider;

  public BankCardFragment_MembersInjector(Provider<BankCardPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BankCardFragment> create(
      Provider<BankCardPresenter> mPresenterProvider) {
    return new BankCardFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BankCardFragment instance) {
    // A null fragment is rejected with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
