/*
 * Dagger members injector for MineOnlineCourseListFragment: it keeps a provider of
 * OnlineCourseListPresenter and, on each injectMembers call, takes a presenter from it and hands
 * it with the fragment to StoreMVPFragment_MembersInjector.injectMPresenter, which sets the
 * presenter field.
 */
package com.garlanix.tg.parent.ui.mooc.fragment;

import com.garlanix.tg.parent.ui.mooc.presenter.OnlineCourseListPresenter;
import com.garlanix.tg.parent.ui.store.fragment.StoreMVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineOnlineCourseListFragment_MembersInjector implements MembersInjector<MineOnlineCourseListFragment> {
  private final Provider<OnlineCourseListPresenter> mPresenterProvider;

  public MineOnlineCourseListFragment_MembersInjector(
      Provider<OnlineCourseListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineOnlineCourseListFragment> create(
      Provider<OnlineCourseListPresenter> mPresenterProvider) {
    return new MineOnlineCourseListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineOnlineCourseListFragment instance) {
    // get() runs once per injection, so whether fragments share a presenter depends on the
    // provider's scope.
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
