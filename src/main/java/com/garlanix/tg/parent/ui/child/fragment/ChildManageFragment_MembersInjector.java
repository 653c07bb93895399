/*
 * Gives a ChildManageFragment its ChildInfoPresenter. The Provider passed at construction is kept,
 * and each injectMembers call takes one presenter from it and passes it to the shared MVP fragment
 * injector, which assigns the fragment's presenter field.
 */
package com.garlanix.tg.parent.ui.child.fragment;

import com.garlanix.tg.parent.common.base.fragment.MVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.child.presenter.ChildInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildManageFragment_MembersInjector implements MembersInjector<ChildManageFragment> {
  private final Provider<ChildInfoPresenter> mPresenterProvider;

  public ChildManageFragment_MembersInjector(Provider<ChildInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChildManageFragment> create(
      Provider<ChildInfoPresenter> mPresenterProvider) {
    return new ChildManageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChildManageFragment instance) {
    // get() runs on every injection, so any sharing of presenters between fragments comes from the
    // provider's binding.
    MVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
