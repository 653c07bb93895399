/*
 * Injects a presenter into a BaseListActivity. Each injectMembers call takes one value from the
 * presenter provider and stores it on the activity through PresenterInjector. create is a static
 * factory with the same effect as the constructor.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import com.garlanix.tg.parent.common.base.activity.PresenterInjector;
import com.garlanix.tg.parent.common.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseListActivity_MembersInjector<T extends BasePresenter>  implements MembersInjector<BaseListActivity<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseListActivity_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseListActivity<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseListActivity_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseListActivity<T> instance) {
    PresenterInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
