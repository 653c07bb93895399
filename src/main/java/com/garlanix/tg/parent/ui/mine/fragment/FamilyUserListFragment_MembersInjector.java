/*
 * Supplies a FamilyUserListFragment with its presenter. The given provider is kept, and each
 * injectMembers call takes a presenter from it and passes it, together with the fragment, to
 * StoreMVPFragment_MembersInjector.injectMPresenter. This differs from the other fragments here,
 * which use MVPFragmentMembersInjector.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import com.garlanix.tg.parent.ui.mine.presenter.FamilyUserListPresenter;
import com.garlanix.tg.parent.ui.store.fragment.StoreMVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FamilyUserListFragment_MembersInjector implements MembersInjector<FamilyUserListFragment> {
  private final Provider<FamilyUserListPresenter> mPresenterProvider;

  public FamilyUserListFragment_MembersInjector(
      Provider<FamilyUserListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FamilyUserListFragment> create(
      Provider<FamilyUserListPresenter> mPresenterProvider) {
    return new FamilyUserListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FamilyUserListFragment instance) {
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
