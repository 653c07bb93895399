package com.garlanix.tg.parent.ui.community.presenter;

import com.garlanix.tg.parent.api.community.CommunityApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostEditPresenter_Factory implements Factory<PostEditPresenter> {
  private final Provider<CommunityApi> communityApiProvider;

  public PostEditPresenter_Factory(Provider<CommunityApi> communityApiProvider) {
    this.communityApiProvider = communityApiProvider;
  }

  @Override
  public PostEditPresenter get() {
    return newInstance(communityApiProvider.get());
  }

  public static PostEditPresenter_Factory create(Provider<CommunityApi> communityApiProvider) {
    return new PostEditPresenter_Factory(communityApiProvider);
  }

  // Builds the presenter directly with a supplied API, bypassing the provider.
  public static PostEditPresenter newInstance(CommunityApi communityApi) {
    return new PostEditPresenter(communityApi);
  }
}
