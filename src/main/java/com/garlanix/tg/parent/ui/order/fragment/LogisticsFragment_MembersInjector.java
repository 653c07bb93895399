/*
 * Injects the presenter into LogisticsFragment. On each injectMembers call it takes one presenter
 * from the provider and stores it through BaseMVPFragmentMembersInjector.injectMPresenter. create
 * is a static shortcut for the constructor that holds the provider.
 */
package com.garlanix.tg.parent.ui.order.fragment;

import com.garlanix.tg.parent.common.base.fragment.BaseMVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.order.presenter.LogisticsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogisticsFragment_MembersInjector implements MembersInjector<LogisticsFragment> {
  private final Provider<LogisticsPresenter> mPresenterProvider;

  public LogisticsFragment_MembersInjector(Provider<LogisticsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LogisticsFragment> create(
      Provider<LogisticsPresenter> mPresenterProvider) {
    return new LogisticsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LogisticsFragment instance) {
    // get runs once per injection, so the provider decides how presenters are shared between
    // fragments.
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
