/*
 * Dagger members injector that fills BaseMVPDialog.mPresenter from a Provider.
 */
package com.garlanix.tg.parent.common.base.dialog;

import com.garlanix.tg.parent.common.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMVPDialogMembersInjector<T extends BasePresenter> implements MembersInjector<BaseMVPDialog<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseMVPDialogMembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseMVPDialog<T>> create(Provider<T> mPresenterProvider) {
      return new BaseMVPDialogMembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMVPDialog<T> instance) {
    // The provider is asked for a presenter on every injection; whether that gives a new instance
    // depends on how the presenter is scoped.
    injectPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so generated code can set the field directly with a presenter it already holds.
   */
  public static <T extends BasePresenter> void injectPresenter(BaseMVPDialog<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
