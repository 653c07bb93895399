/*
 * Injects the presenter into a BaseVip4Fragment. injectMembers fetches a value from the provider
 * on each call and passes it to BaseMVPFragmentMembersInjector, which stores it on the fragment.
 * create is a static factory with the same effect as the constructor.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import com.garlanix.tg.parent.common.base.fragment.BaseMVPFragmentMembersInjector;
import com.garlanix.tg.parent.common.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseVip4Fragment_MembersInjector<T extends BasePresenter>
    implements MembersInjector<BaseVip4Fragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseVip4Fragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseVip4Fragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseVip4Fragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseVip4Fragment<T> instance) {
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
