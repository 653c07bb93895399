/*
 * Sets GrowthRecordFragment's mPresenter field from a Provider of GrowthRecordPresenter. create is
 * a static factory that just calls the constructor, and the constructor's null check on the
 * provider runs only when assertions are enabled.
 */
package com.garlanix.tg.parent.ui.child.fragment;

import com.garlanix.tg.parent.ui.child.presenter.GrowthRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GrowthRecordFragment_MembersInjector implements MembersInjector<GrowthRecordFragment> {
  private final Provider<GrowthRecordPresenter> mPresenterProvider;

  public GrowthRecordFragment_MembersInjector(Provider<GrowthRecordPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GrowthRecordFragment> create(
      Provider<GrowthRecordPresenter> mPresenterProvider) {
    return new GrowthRecordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GrowthRecordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the field directly, so mPresenter must not be private; every call asks the provider
    // again.
    instance.mPresenter = mPresenterProvider.get();
  }
}
