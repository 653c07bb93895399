/*
 * Dagger Factory for PostListPresenter. get() pulls a CommunityApi from the stored provider and
 * hands it to newInstance, which builds a new presenter. create wraps a provider without calling
 * it.
 */
package com.garlanix.tg.parent.ui.community.presenter;

import com.garlanix.tg.parent.api.community.CommunityApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostListPresenter_Factory implements Factory<PostListPresenter> {
  private final Provider<CommunityApi> communityApiProvider;

  public PostListPresenter_Factory(Provider<CommunityApi> communityApiProvider) {
    this.communityApiProvider = communityApiProvider;
  }

  @Override
  public PostListPresenter get() {
    // The provider is consulted again on every call, so nothing is cached here.
    return newInstance(communityApiProvider.get());
  }

  public static PostListPresenter_Factory create(Provider<CommunityApi> communityApiProvider) {
    return new PostListPresenter_Factory(communityApiProvider);
  }

  public static PostListPresenter newInstance(CommunityApi communityApi) {
    return new PostListPresenter(communityApi);
  }
}
