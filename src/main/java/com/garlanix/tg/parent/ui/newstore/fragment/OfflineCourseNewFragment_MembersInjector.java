/*
 * Injects the fragment's presenter: it holds a provider and, for each instance, gets a presenter
 * and passes it to the base fragment's injector, which sets mPresenter.
 */
package com.garlanix.tg.parent.ui.newstore.fragment;

import com.garlanix.tg.parent.common.base.fragment.BaseMVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.newstore.presenter.OfflineCoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineCourseNewFragment_MembersInjector
    implements MembersInjector<OfflineCourseNewFragment> {
  private final Provider<OfflineCoursePresenter> mPresenterProvider;

  public OfflineCourseNewFragment_MembersInjector(
      Provider<OfflineCoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OfflineCourseNewFragment> create(
      Provider<OfflineCoursePresenter> mPresenterProvider) {
    return new OfflineCourseNewFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OfflineCourseNewFragment instance) {
    // A new get() call is made for each injected instance, and the value goes to the base class's
    // presenter field.
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
