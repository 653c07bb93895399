/*
 * Gives a NewsListFragment its presenter for Dagger. Each injectMembers call takes a presenter
 * from the provider and stores it through the StoreMVPFragment injector's presenter setter.
 */
package com.garlanix.tg.parent.ui.news.fragment;

import com.garlanix.tg.parent.ui.news.Presenter.NewsListPresenter;
import com.garlanix.tg.parent.ui.store.fragment.StoreMVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsListFragment_MembersInjector implements MembersInjector<NewsListFragment> {
  private final Provider<NewsListPresenter> mPresenterProvider;

  public NewsListFragment_MembersInjector(Provider<NewsListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewsListFragment> create(
      Provider<NewsListPresenter> mPresenterProvider) {
    return new NewsListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewsListFragment instance) {
    // The provider is called once per injection; whether the same presenter comes back depends on
    // the provider's scope.
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
