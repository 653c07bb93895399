/*
 * Dagger members injector for the fragment. Each injectMembers call takes a fresh presenter from
 * the provider and passes it to the base MVPFragment injector, which sets mPresenter.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import com.garlanix.tg.parent.common.base.fragment.MVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.mine.presenter.AddFamilyUserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFamilyUserFragment_MembersInjector implements MembersInjector<AddFamilyUserFragment> {
  private final Provider<AddFamilyUserPresenter> mPresenterProvider;

  public AddFamilyUserFragment_MembersInjector(Provider<AddFamilyUserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddFamilyUserFragment> create(
      Provider<AddFamilyUserPresenter> mPresenterProvider) {
    return new AddFamilyUserFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddFamilyUserFragment instance) {
    // Must run before initEventAndData, which calls mPresenter.
    MVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
