/*
 * Supplies a FamilyUserFragment with its presenter. The given provider is kept, and each
 * injectMembers call takes a presenter from it and hands it, together with the fragment, to
 * MVPFragmentMembersInjector.injectMPresenter.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import com.garlanix.tg.parent.common.base.fragment.MVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.mine.presenter.FamilyUserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FamilyUserFragment_MembersInjector implements MembersInjector<FamilyUserFragment> {
  private final Provider<FamilyUserPresenter> mPresenterProvider;

  public FamilyUserFragment_MembersInjector(Provider<FamilyUserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FamilyUserFragment> create(
      Provider<FamilyUserPresenter> mPresenterProvider) {
    return new FamilyUserFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FamilyUserFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
