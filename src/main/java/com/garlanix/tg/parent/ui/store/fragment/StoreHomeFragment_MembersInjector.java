/*
 * Supplies StoreHomeFragment with its presenter. Dagger calls injectMembers, which takes a
 * StoreHomePresenter from the provider and stores it in the fragment's mPresenter field.
 */
package com.garlanix.tg.parent.ui.store.fragment;

import com.garlanix.tg.parent.ui.store.presenter.StoreHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreHomeFragment_MembersInjector implements MembersInjector<StoreHomeFragment> {
  private final Provider<StoreHomePresenter> mPresenterProvider;

  public StoreHomeFragment_MembersInjector(Provider<StoreHomePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreHomeFragment> create(
      Provider<StoreHomePresenter> mPresenterProvider) {
    return new StoreHomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreHomeFragment instance) {
    // A null target is rejected with NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
