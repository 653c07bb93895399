/*
 * Supplies the presenter to an AddBankCardFragment. The provider passed to create or to the
 * constructor is kept, and each injectMembers call stores a presenter from it into the fragment's
 * mPresenter field.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import com.garlanix.tg.parent.ui.mine.presenter.BankCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBankCardFragment_MembersInjector
    implements MembersInjector<AddBankCardFragment> {
  private final Provider<BankCardPresenter> mPresenterProvider;

  public AddBankCardFragment_MembersInjector(Provider<BankCardPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddBankCardFragment> create(
      Provider<BankCardPresenter> mPresenterProvider) {
    return new AddBankCardFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddBankCardFragment instance) {
    // A null fragment is rejected with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
