/*
 * Injects the presenter into a CircleDetailFragment. create wraps a Provider, and each
 * injectMembers call takes a value from it and passes it to the MVPFragment injector that sets
 * mPresenter. The fragment starts this from initInject through its fragment component.
 */
package com.garlanix.tg.parent.ui.child.circle.fragment;

import com.garlanix.tg.parent.common.base.fragment.MVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.child.circle.presenter.CircleDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleDetailFragment_MembersInjector implements MembersInjector<CircleDetailFragment> {
  private final Provider<CircleDetailPresenter> mPresenterProvider;

  public CircleDetailFragment_MembersInjector(Provider<CircleDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CircleDetailFragment> create(
      Provider<CircleDetailPresenter> mPresenterProvider) {
    return new CircleDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CircleDetailFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
