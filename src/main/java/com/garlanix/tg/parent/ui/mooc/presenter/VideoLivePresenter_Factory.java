/*
 * Dagger factory for VideoLivePresenter. Each get() asks the Provider<MoocApi> for an API and
 * passes it to newInstance, which calls the injected constructor, so every get() returns a new
 * presenter.
 */
package com.garlanix.tg.parent.ui.mooc.presenter;

import com.garlanix.tg.parent.api.mooc.MoocApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoLivePresenter_Factory implements Factory<VideoLivePresenter> {
  private final Provider<MoocApi> moocApiProvider;

  public VideoLivePresenter_Factory(Provider<MoocApi> moocApiProvider) {
    this.moocApiProvider = moocApiProvider;
  }

  @Override
  public VideoLivePresenter get() {
    return newInstance(moocApiProvider.get());
  }

  public static VideoLivePresenter_Factory create(Provider<MoocApi> moocApiProvider) {
    return new VideoLivePresenter_Factory(moocApiProvider);
  }

  public static VideoLivePresenter newInstance(MoocApi moocApi) {
    return new VideoLivePresenter(moocApi);
  }
}
