/*
 * Dagger members injector that sets FillEnrollInfoFragment's mPresenter from the provider passed
 * to create or to the constructor. Each call fetches from the provider again, so whether fragments
 * share a presenter follows that provider's scope.
 */
package com.garlanix.tg.parent.ui.course.fragment;

import com.garlanix.tg.parent.ui.course.presenter.FillEnrollInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FillEnrollInfoFragment_MembersInjector implements MembersInjector<FillEnrollInfoFragment> {
  private final Provider<FillEnrollInfoPresenter> mPresenterProvider;

  public FillEnrollInfoFragment_MembersInjector(Provider<FillEnrollInfoPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FillEnrollInfoFragment> create(
      Provider<FillEnrollInfoPresenter> mPresenterProvider) {
    return new FillEnrollInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FillEnrollInfoFragment instance) {
    // A null fragment is rejected with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
