/*
 * Supplies the search list fragment's presenter. A Provider is held and asked for one presenter
 * per injectMembers call, and the presenter is stored through the store fragment's injector helper
 * because the field is declared in a shared base class.
 */
package com.garlanix.tg.parent.ui.mooc.fragment;

import com.garlanix.tg.parent.ui.mooc.presenter.OnlineCourseListPresenter;
import com.garlanix.tg.parent.ui.store.fragment.StoreMVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineCourseSearchListFragment_MembersInjector implements MembersInjector<OnlineCourseSearchListFragment> {
  private final Provider<OnlineCourseListPresenter> mPresenterProvider;

  public OnlineCourseSearchListFragment_MembersInjector(
      Provider<OnlineCourseListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OnlineCourseSearchListFragment> create(
      Provider<OnlineCourseListPresenter> mPresenterProvider) {
    return new OnlineCourseSearchListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OnlineCourseSearchListFragment instance) {
    // Calls mPresenterProvider.get() once per injection, so each injected fragment gets whatever
    // instance the provider returns at that moment.
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
