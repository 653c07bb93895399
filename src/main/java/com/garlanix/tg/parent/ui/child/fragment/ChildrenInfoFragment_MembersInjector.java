/*
 * Gives a ChildrenInfoFragment its ChildrenPresenter. A Provider is held from construction, and
 * each injectMembers call takes one presenter from it and hands it to the shared MVP fragment
 * injector, which sets the fragment's presenter field.
 */
package com.garlanix.tg.parent.ui.child.fragment;

import com.garlanix.tg.parent.common.base.fragment.MVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.child.presenter.ChildrenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildrenInfoFragment_MembersInjector implements MembersInjector<ChildrenInfoFragment> {
  private final Provider<ChildrenPresenter> mPresenterProvider;

  public ChildrenInfoFragment_MembersInjector(Provider<ChildrenPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChildrenInfoFragment> create(
      Provider<ChildrenPresenter> mPresenterProvider) {
    return new ChildrenInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChildrenInfoFragment instance) {
    // get() is called on each injection, so whether fragments share one presenter instance depends
    // on how the provider is scoped.
    MVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
