/*
 * Injects a presenter into BaseLoadingFragment for Dagger; the field write itself is delegated to
 * the static setter in BaseMVPFragmentMembersInjector.
 */
package com.garlanix.tg.parent.common.base.fragment;

import com.garlanix.tg.parent.common.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLoadingFragmentMembersInjector<T extends BasePresenter>
  implements MembersInjector<BaseLoadingFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseLoadingFragmentMembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that gives the same result as the constructor, returned under the
   * MembersInjector interface type.
   */
  public static <T extends BasePresenter> MembersInjector<BaseLoadingFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseLoadingFragmentMembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseLoadingFragment<T> instance) {
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
