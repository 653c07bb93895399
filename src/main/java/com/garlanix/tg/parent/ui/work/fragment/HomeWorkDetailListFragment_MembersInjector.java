package com.garlanix.tg.parent.ui.work.fragment;

import com.garlanix.tg.parent.ui.store.fragment.StoreMVPFragment_MembersInjector;
import com.garlanix.tg.parent.ui.work.presenter.HomeWorkDetailListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeWorkDetailListFragment_MembersInjector implements MembersInjector<HomeWorkDetailListFragment> {
  private final Provider<HomeWorkDetailListPresenter> mPresenterProvider;

  public HomeWorkDetailListFragment_MembersInjector(
      Provider<HomeWorkDetailListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeWorkDetailListFragment> create(
      Provider<HomeWorkDetailListPresenter> mPresenterProvider) {
    return new HomeWorkDetailListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeWorkDetailListFragment instance) {
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
