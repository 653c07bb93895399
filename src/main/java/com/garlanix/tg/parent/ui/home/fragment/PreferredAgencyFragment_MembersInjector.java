/*
 * Puts a PreferredAgencyPresenter into a PreferredAgencyFragment. The constructor or create keeps
 * a Provider, and each injectMembers call gets an instance from it and passes it to
 * BaseMVPFragmentMembersInjector.injectMPresenter.
 */
package com.garlanix.tg.parent.ui.home.fragment;

import com.garlanix.tg.parent.common.base.fragment.BaseMVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.home.presenter.PreferredAgencyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreferredAgencyFragment_MembersInjector implements MembersInjector<PreferredAgencyFragment> {
  private final Provider<PreferredAgencyPresenter> mPresenterProvider;

  public PreferredAgencyFragment_MembersInjector(
      Provider<PreferredAgencyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PreferredAgencyFragment> create(
      Provider<PreferredAgencyPresenter> mPresenterProvider) {
    return new PreferredAgencyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PreferredAgencyFragment instance) {
    // Whether each call yields a new presenter depends on how the provider is scoped.
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
