/*
 * Dagger members injector for the search fragment: it keeps a Provider of the presenter, and each
 * injectMembers call takes one presenter from it and sets it on the fragment through the base
 * fragment's injector.
 */
package com.garlanix.tg.parent.ui.order.fragment;

import com.garlanix.tg.parent.common.base.fragment.BaseMVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.order.presenter.SearchListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SearchListFragment_MembersInjector implements MembersInjector<SearchListFragment> {
  private final Provider<SearchListPresenter> mPresenterProvider;

  public SearchListFragment_MembersInjector(Provider<SearchListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchListFragment> create(
      Provider<SearchListPresenter> mPresenterProvider) {
    return new SearchListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchListFragment instance) {
    // Calls the provider once per injection, so whether instances are shared depends on its scope.
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
