/*
 * Dagger Factory for UserProfileListPresenter. get() takes a CommunityApi from the stored provider
 * and passes it to newInstance, which calls the injected constructor. create wraps a provider
 * only, so every get() yields a separate presenter with its own cached mWpUserId.
 */
package com.garlanix.tg.parent.ui.community.presenter;

import com.garlanix.tg.parent.api.community.CommunityApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserProfileListPresenter_Factory implements Factory<UserProfileListPresenter> {
  private final Provider<CommunityApi> communityApiProvider;

  public UserProfileListPresenter_Factory(Provider<CommunityApi> communityApiProvider) {
    this.communityApiProvider = communityApiProvider;
  }

  @Override
  public UserProfileListPresenter get() {
    return newInstance(communityApiProvider.get());
  }

  public static UserProfileListPresenter_Factory create(
      Provider<CommunityApi> communityApiProvider) {
    return new UserProfileListPresenter_Factory(communityApiProvider);
  }

  public static UserProfileListPresenter newInstance(CommunityApi communityApi) {
    return new UserProfileListPresenter(communityApi);
  }
}
