/*
 * Dagger members injector for HomeVideoActivity: it holds a provider of VideoListPresenter and, on
 * each injectMembers call, takes one presenter from the provider and hands it, with the activity,
 * to PresenterInjector.injectPresenter.
 */
package com.garlanix.tg.parent.ui.video;

import com.garlanix.tg.parent.common.base.activity.PresenterInjector;
import com.garlanix.tg.parent.ui.video.presenter.VideoListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeVideoActivity_MembersInjector implements MembersInjector<HomeVideoActivity> {
 private final Provider<VideoListPresenter> mPresenterProvider;

 public HomeVideoActivity_MembersInjector(Provider<VideoListPresenter> mPresenterProvider) {
  this.mPresenterProvider = mPresenterProvider;
  }

 public static MembersInjector<HomeVideoActivity> create(Provider<VideoListPresenter> mPresenterProvider) {
  return new HomeVideoActivity_MembersInjector(mPresenterProvider);
  }

 @Override
 public void injectMembers(HomeVideoActivity instance) {
  // A new get is made for each injection, so whether the presenter is shared depends on the
  // provider.
  PresenterInjector.injectPresenter(instance, mPresenterProvider.get());
  }


 }
