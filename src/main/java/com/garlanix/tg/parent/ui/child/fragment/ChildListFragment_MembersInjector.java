/*
 * Gives a ChildListFragment its ChildInfoPresenter. A Provider is held from construction, and each
 * injectMembers call takes one presenter from it and passes it to the shared MVP fragment
 * injector, which sets the fragment's presenter field.
 */
package com.garlanix.tg.parent.ui.child.fragment;

import com.garlanix.tg.parent.common.base.fragment.MVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.child.presenter.ChildInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildListFragment_MembersInjector
  implements MembersInjector<ChildListFragment>
{
  private final Provider<ChildInfoPresenter> mPresenterProvider;
  
  public ChildListFragment_MembersInjector(Provider<ChildInfoPresenter> mPresenterProvider)
  {
    this.mPresenterProvider = mPresenterProvider;
  }
  
  public static MembersInjector<ChildListFragment> create(Provider<ChildInfoPresenter> mPresenterProvider)
  {
    return new ChildListFragment_MembersInjector(mPresenterProvider);
  }
  
  @Override
  public void injectMembers(ChildListFragment instance)
  {
    // get() is called once per injection, so whether fragments share one presenter depends on how
    // the provider is bound.
    MVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
