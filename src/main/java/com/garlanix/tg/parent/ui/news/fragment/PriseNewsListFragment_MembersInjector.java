/*
 * Gives a PriseNewsListFragment its presenter for Dagger. Each injectMembers call takes a
 * presenter from the provider and writes it through the StoreMVPFragment injector's setter, the
 * same field path the tab list fragment uses.
 */
package com.garlanix.tg.parent.ui.news.fragment;

import com.garlanix.tg.parent.ui.news.Presenter.PriseNewsListPresenter;
import com.garlanix.tg.parent.ui.store.fragment.StoreMVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriseNewsListFragment_MembersInjector
    implements MembersInjector<PriseNewsListFragment> {
  /**
   * Held for the injector's lifetime and read once per injection.
   */
  private final Provider<PriseNewsListPresenter> mPresenterProvider;

  public PriseNewsListFragment_MembersInjector(
      Provider<PriseNewsListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PriseNewsListFragment> create(
      Provider<PriseNewsListPresenter> mPresenterProvider) {
    return new PriseNewsListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PriseNewsListFragment instance) {
    // Whether each call returns a new presenter or a shared one depends on the provider's scope.
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
