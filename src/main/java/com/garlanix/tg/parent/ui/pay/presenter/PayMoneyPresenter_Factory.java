/*
 * Supplies PayMoneyPresenter instances for Dagger: each get() pulls a WalletApi and a CourseApi
 * from the stored providers and passes them to the constructor, so every call builds a new
 * presenter.
 */
package com.garlanix.tg.parent.ui.pay.presenter;

import com.garlanix.tg.parent.api.course.CourseApi;
import com.garlanix.tg.parent.api.mine.wallet.WalletApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayMoneyPresenter_Factory implements Factory<PayMoneyPresenter> {
  private final Provider<WalletApi> walletApiProvider;

  private final Provider<CourseApi> courseApiProvider;

  public PayMoneyPresenter_Factory(
      Provider<WalletApi> walletApiProvider, Provider<CourseApi> courseApiProvider) {
    this.walletApiProvider = walletApiProvider;
    this.courseApiProvider = courseApiProvider;
  }

  @Override
  public PayMoneyPresenter get() {
    return newInstance(walletApiProvider.get(), courseApiProvider.get());
  }

  public static PayMoneyPresenter_Factory create(
      Provider<WalletApi> walletApiProvider, Provider<CourseApi> courseApiProvider) {
    return new PayMoneyPresenter_Factory(walletApiProvider, courseApiProvider);
  }

  /**
   * Builds a presenter straight from the given APIs without providers and does no caching.
   */
  public static PayMoneyPresenter newInstance(WalletApi walletApi, CourseApi courseApi) {
    return new PayMoneyPresenter(walletApi, courseApi);
  }
}
