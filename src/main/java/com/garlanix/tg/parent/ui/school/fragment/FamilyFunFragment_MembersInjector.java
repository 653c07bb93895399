/*
 * Gives FamilyFunFragment its presenter during dependency injection. create wraps a presenter
 * provider in a new injector. injectMembers asks that provider for a presenter on each call and
 * passes it, with the fragment, to BaseMVPFragmentMembersInjector.injectMPresenter.
 */
package com.garlanix.tg.parent.ui.school.fragment;

import com.garlanix.tg.parent.common.base.fragment.BaseMVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.school.presenter.FamilyFunPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FamilyFunFragment_MembersInjector implements MembersInjector<FamilyFunFragment> {
  private final Provider<FamilyFunPresenter> mPresenterProvider;

  public FamilyFunFragment_MembersInjector(Provider<FamilyFunPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FamilyFunFragment> create(
      Provider<FamilyFunPresenter> mPresenterProvider) {
    return new FamilyFunFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FamilyFunFragment instance) {
    // The provider's scope decides whether each call yields a fresh presenter or a shared one.
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
