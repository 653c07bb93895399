/*
 * Supplies a ConfirmOrderActivity with a FillOrderPresenter. injectMembers asks the provider for a
 * presenter on each call and sets it through PresenterInjector.injectMPresenter, and create wraps
 * the constructor.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import com.garlanix.tg.parent.common.base.activity.PresenterInjector;
import com.garlanix.tg.parent.ui.newstore.presenter.FillOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmOrderActivity_MembersInjector implements MembersInjector<ConfirmOrderActivity> {
  private final Provider<FillOrderPresenter> mPresenterProvider;

  public ConfirmOrderActivity_MembersInjector(Provider<FillOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConfirmOrderActivity> create(
      Provider<FillOrderPresenter> mPresenterProvider) {
    return new ConfirmOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConfirmOrderActivity instance) {
    // Whether repeated calls share one presenter depends on the provider passed in.
    PresenterInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
