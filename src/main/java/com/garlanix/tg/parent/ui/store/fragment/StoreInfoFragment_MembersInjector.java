/*
 * Supplies StoreInfoFragment with its presenter: injectMembers sets mPresenter to whatever the
 * provider returns, so it has to run before the fragment calls the presenter.
 */
package com.garlanix.tg.parent.ui.store.fragment;

import com.garlanix.tg.parent.ui.store.presenter.StoreInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreInfoFragment_MembersInjector implements MembersInjector<StoreInfoFragment> {
  private final Provider<StoreInfoPresenter> mPresenterProvider;

  public StoreInfoFragment_MembersInjector(Provider<StoreInfoPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreInfoFragment> create(
      Provider<StoreInfoPresenter> mPresenterProvider) {
    return new StoreInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreInfoFragment instance) {
    // A null fragment fails here with a message instead of at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
