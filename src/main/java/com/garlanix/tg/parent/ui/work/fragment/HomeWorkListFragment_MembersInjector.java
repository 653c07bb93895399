package com.garlanix.tg.parent.ui.work.fragment;

import com.garlanix.tg.parent.ui.store.fragment.StoreMVPFragment_MembersInjector;
import com.garlanix.tg.parent.ui.work.presenter.HomeWorkListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeWorkListFragment_MembersInjector implements MembersInjector<HomeWorkListFragment> {
  private final Provider<HomeWorkListPresenter> mPresenterProvider;

  public HomeWorkListFragment_MembersInjector(Provider<HomeWorkListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeWorkListFragment> create(
      Provider<HomeWorkListPresenter> mPresenterProvider) {
    return new HomeWorkListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeWorkListFragment instance) {
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
