/*
 * Dagger members injector that gives OfflineCourseFragment its presenter through the base
 * fragment's injection method.
 */
package com.garlanix.tg.parent.ui.newstore.fragment;

import com.garlanix.tg.parent.common.base.fragment.BaseMVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.newstore.presenter.OfflineCoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineCourseFragment_MembersInjector implements MembersInjector<OfflineCourseFragment> {
  private final Provider<OfflineCoursePresenter> mPresenterProvider;

  public OfflineCourseFragment_MembersInjector(Provider<OfflineCoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OfflineCourseFragment> create(
          Provider<OfflineCoursePresenter> mPresenterProvider) {
    return new OfflineCourseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OfflineCourseFragment instance) {
    // Asks the provider for a presenter on every call, so whether instances are shared depends on
    // how that provider is scoped.
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
