/*
 * Supplies an AddOrEditChildInfoFragment with its presenter. It keeps a Provider, and each
 * injectMembers call takes one presenter from it and passes that presenter, together with the
 * fragment, to MVPFragmentMembersInjector.injectMPresenter.
 */
package com.garlanix.tg.parent.ui.child.fragment;

import com.garlanix.tg.parent.common.base.fragment.MVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.child.presenter.AddOrEditChildInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOrEditChildInfoFragment_MembersInjector implements MembersInjector<AddOrEditChildInfoFragment> {
  private final Provider<AddOrEditChildInfoPresenter> mPresenterProvider;

  public AddOrEditChildInfoFragment_MembersInjector(
      Provider<AddOrEditChildInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddOrEditChildInfoFragment> create(
      Provider<AddOrEditChildInfoPresenter> mPresenterProvider) {
    return new AddOrEditChildInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddOrEditChildInfoFragment instance) {
    // The presenter is fetched at injection time, not when this injector is constructed.
    MVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
