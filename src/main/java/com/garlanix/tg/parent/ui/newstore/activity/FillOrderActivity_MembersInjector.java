/*
 * Supplies a FillOrderActivity with its presenter. create wraps the given provider, and each
 * injectMembers call asks the provider for a FillOrderPresenter and passes it, with the activity,
 * to PresenterInjector.injectPresenter.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import com.garlanix.tg.parent.common.base.activity.PresenterInjector;
import com.garlanix.tg.parent.ui.newstore.presenter.FillOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FillOrderActivity_MembersInjector implements MembersInjector<FillOrderActivity> {
  private final Provider<FillOrderPresenter> mPresenterProvider;

  public FillOrderActivity_MembersInjector(Provider<FillOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FillOrderActivity> create(
      Provider<FillOrderPresenter> mPresenterProvider) {
    return new FillOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FillOrderActivity instance) {
    // Whether this yields a fresh or shared presenter depends on the provider's scope, not on this
    // class.
    PresenterInjector.injectPresenter(instance, mPresenterProvider.get());
  }
}
