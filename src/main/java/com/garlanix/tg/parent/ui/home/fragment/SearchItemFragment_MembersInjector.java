/*
 * Supplies SearchItemFragment's presenter: each injectMembers call takes a SearchPresenter from
 * the provider given at construction and assigns it to mPresenter.
 */
package com.garlanix.tg.parent.ui.home.fragment;

import com.garlanix.tg.parent.ui.home.presenter.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchItemFragment_MembersInjector implements MembersInjector<SearchItemFragment> {
  private final Provider<SearchPresenter> mPresenterProvider;

  public SearchItemFragment_MembersInjector(Provider<SearchPresenter> mPresenterProvider) {
    // Rejects a null provider when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchItemFragment> create(
      Provider<SearchPresenter> mPresenterProvider) {
    return new SearchItemFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchItemFragment instance) {
    // A null fragment fails before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call.
    instance.mPresenter = mPresenterProvider.get();
  }
}
