/*
 * Dagger members injector that gives OnlineCourseLiveActivity its presenter. create wraps a
 * provider, and each injectMembers call takes a presenter from it and passes it, together with the
 * activity, to PresenterInjector.injectPresenter.
 */
package com.garlanix.tg.parent.ui.mooc.activity;

import com.garlanix.tg.parent.common.base.activity.PresenterInjector;
import com.garlanix.tg.parent.ui.mooc.presenter.OnlineCourseLivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineCourseLiveActivity_MembersInjector implements MembersInjector<OnlineCourseLiveActivity> {
  private final Provider<OnlineCourseLivePresenter> mPresenterProvider;

  public OnlineCourseLiveActivity_MembersInjector(Provider<OnlineCourseLivePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OnlineCourseLiveActivity> create(
      Provider<OnlineCourseLivePresenter> mPresenterProvider) {
    return new OnlineCourseLiveActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OnlineCourseLiveActivity instance) {
    // get() runs on every injection, so whether activities share a presenter depends on how the
    // provider is scoped.
    PresenterInjector.injectPresenter(instance, mPresenterProvider.get());
  }
}
