/*
 * Dagger members injector for PayMoneyActivity: create wraps a presenter provider, and
 * injectMembers takes a presenter from it and hands it to PresenterInjector, which sets it on the
 * activity.
 */
package com.garlanix.tg.parent.ui.pay;

import com.garlanix.tg.parent.common.base.activity.PresenterInjector;
import com.garlanix.tg.parent.ui.pay.presenter.PayMoneyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayMoneyActivity_MembersInjector implements MembersInjector<PayMoneyActivity> {
  private final Provider<PayMoneyPresenter> mPresenterProvider;

  public PayMoneyActivity_MembersInjector(Provider<PayMoneyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayMoneyActivity> create(
      Provider<PayMoneyPresenter> mPresenterProvider) {
    return new PayMoneyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayMoneyActivity instance) {
    // Runs when initInject calls the activity component's injectPayMoneyActivity.
    PresenterInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
