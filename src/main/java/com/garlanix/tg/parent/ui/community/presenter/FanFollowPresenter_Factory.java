/*
 * Provides FanFollowPresenter for dependency injection: get() draws a CommunityApi from the stored
 * provider each time and builds a fresh presenter. The static create and newInstance methods
 * expose factory creation and direct construction.
 */
package com.garlanix.tg.parent.ui.community.presenter;

import com.garlanix.tg.parent.api.community.CommunityApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FanFollowPresenter_Factory implements Factory<FanFollowPresenter> {
  private final Provider<CommunityApi> communityApiProvider;

  public FanFollowPresenter_Factory(Provider<CommunityApi> communityApiProvider) {
    this.communityApiProvider = communityApiProvider;
  }

  @Override
  public FanFollowPresenter get() {
    return newInstance(communityApiProvider.get());
  }

  public static FanFollowPresenter_Factory create(Provider<CommunityApi> communityApiProvider) {
    return new FanFollowPresenter_Factory(communityApiProvider);
  }

  public static FanFollowPresenter newInstance(CommunityApi communityApi) {
    return new FanFollowPresenter(communityApi);
  }
}
