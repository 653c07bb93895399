/*
 * Dagger members injector for MVPFragment: injectMembers gets a presenter from the stored Provider
 * and passes it to its own static injectMPresenter, which BaseUploadFragmentMembersInjector also
 * calls for its subclass.
 */
package com.garlanix.tg.parent.common.base.fragment;

import com.garlanix.tg.parent.common.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MVPFragmentMembersInjector<T extends BasePresenter>
  implements MembersInjector<MVPFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public MVPFragmentMembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<MVPFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new MVPFragmentMembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(MVPFragment<T> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * A plain field assignment with no checks; a second call simply overwrites the previous
   * presenter.
   */
  public static <T extends BasePresenter> void injectMPresenter(
      MVPFragment<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
