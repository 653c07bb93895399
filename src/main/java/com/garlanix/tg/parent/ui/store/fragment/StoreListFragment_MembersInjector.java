/*
 * Dagger members injector for StoreListFragment. It fills the fragment's mPresenter from a
 * Provider, throws NullPointerException for a null instance, and asks the provider for a presenter
 * on every injection.
 */
package com.garlanix.tg.parent.ui.store.fragment;

import com.garlanix.tg.parent.ui.store.presenter.StoreHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreListFragment_MembersInjector implements MembersInjector<StoreListFragment> {
  private final Provider<StoreHomePresenter> mPresenterProvider;

  public StoreListFragment_MembersInjector(Provider<StoreHomePresenter> mPresenterProvider) {
    // The assert only takes effect when assertions are enabled, so a null provider may otherwise
    // surface later, in injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreListFragment> create(
      Provider<StoreHomePresenter> mPresenterProvider) {
    return new StoreListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
