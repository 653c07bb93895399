/*
 * Dagger Factory for PostDetailPresenter: get() asks the provider for a CommunityApi and passes it
 * to newInstance, which calls the injected constructor. create only wraps a provider, so each
 * get() returns a new presenter.
 */
package com.garlanix.tg.parent.ui.community.presenter;

import com.garlanix.tg.parent.api.community.CommunityApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostDetailPresenter_Factory implements Factory<PostDetailPresenter> {
  private final Provider<CommunityApi> communityApiProvider;

  public PostDetailPresenter_Factory(Provider<CommunityApi> communityApiProvider) {
    this.communityApiProvider = communityApiProvider;
  }

  @Override
  public PostDetailPresenter get() {
    // The provider is asked again on every call and is not cached.
    return newInstance(communityApiProvider.get());
  }

  public static PostDetailPresenter_Factory create(
      Provider<CommunityApi> communityApiProvider) {
    return new PostDetailPresenter_Factory(communityApiProvider);
  }

  public static PostDetailPresenter newInstance(CommunityApi communityApi) {
    return new PostDetailPresenter(communityApi);
  }
}
