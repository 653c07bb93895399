/*
 * Injector that fills the fragment's presenter field. create wraps a presenter provider, and
 * injectMembers takes a presenter from it and stores it through the StoreMVPFragment injector's
 * static helper.
 */
package com.garlanix.tg.parent.ui.teacher.fragment;

import com.garlanix.tg.parent.ui.store.fragment.StoreMVPFragment_MembersInjector;
import com.garlanix.tg.parent.ui.teacher.presenter.FamilyTeacherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FamilyTeacherListFragment_MembersInjector implements MembersInjector<FamilyTeacherListFragment> {
  private final Provider<FamilyTeacherPresenter> mPresenterProvider;

  public FamilyTeacherListFragment_MembersInjector(Provider<FamilyTeacherPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FamilyTeacherListFragment> create(Provider<FamilyTeacherPresenter> mPresenterProvider) {
    return new FamilyTeacherListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FamilyTeacherListFragment instance) {
    // Each call asks the provider again for the presenter it stores.
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
