/*
 * Dagger members injector for MyInfoFragment: each injectMembers call pulls a MyInfoPresenter from
 * its provider and sets it through the shared MVPFragment injector.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import com.garlanix.tg.parent.common.base.fragment.MVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.mine.presenter.MyInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyInfoFragment_MembersInjector implements MembersInjector<MyInfoFragment> {
  private final Provider<MyInfoPresenter> mPresenterProvider;

  public MyInfoFragment_MembersInjector(Provider<MyInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyInfoFragment> create(Provider<MyInfoPresenter> mPresenterProvider) {
    return new MyInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyInfoFragment instance) {
    // A new get() runs per injected instance; any sharing comes from the provider's scope.
    MVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
