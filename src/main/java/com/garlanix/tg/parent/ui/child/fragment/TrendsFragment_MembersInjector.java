/*
 * Supplies TrendsFragment's mPresenter from a Provider of TrendsPresenter. create wraps the
 * constructor, whose assert on the provider runs only when assertions are enabled.
 */
package com.garlanix.tg.parent.ui.child.fragment;

import com.garlanix.tg.parent.ui.child.presenter.TrendsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrendsFragment_MembersInjector implements MembersInjector<TrendsFragment> {
  private final Provider<TrendsPresenter> mPresenterProvider;

  public TrendsFragment_MembersInjector(Provider<TrendsPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TrendsFragment> create(Provider<TrendsPresenter> mPresenterProvider) {
    return new TrendsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TrendsFragment instance) {
    // Rejects a null fragment with NullPointerException, then assigns the non-private field
    // directly from a new provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
