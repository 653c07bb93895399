/*
 * Dagger members injector that gives OnlineCoursePlayerActivity a VideoLivePresenter. create wraps
 * a provider, and injectMembers takes one presenter from it per call and passes it to
 * PresenterInjector.injectPresenter.
 */
package com.garlanix.tg.parent.ui.mooc.activity;

import com.garlanix.tg.parent.common.base.activity.PresenterInjector;
import com.garlanix.tg.parent.ui.mooc.presenter.VideoLivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineCoursePlayerActivity_MembersInjector implements MembersInjector<OnlineCoursePlayerActivity> {
  private final Provider<VideoLivePresenter> mPresenterProvider;

  public OnlineCoursePlayerActivity_MembersInjector(Provider<VideoLivePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OnlineCoursePlayerActivity> create(
      Provider<VideoLivePresenter> mPresenterProvider) {
    return new OnlineCoursePlayerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OnlineCoursePlayerActivity instance) {
    // A presenter is fetched on every call, so sharing depends on the provider's scope.
    PresenterInjector.injectPresenter(instance, mPresenterProvider.get());
  }
}
