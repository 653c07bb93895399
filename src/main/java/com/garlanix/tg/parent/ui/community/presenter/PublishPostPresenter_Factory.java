/*
 * Dagger Factory for PublishPostPresenter. The provider is stored unchanged and only called inside
 * get(), which delegates to newInstance. Each get() therefore builds a new presenter around
 * whatever CommunityApi the provider returns at that moment.
 */
package com.garlanix.tg.parent.ui.community.presenter;

import com.garlanix.tg.parent.api.community.CommunityApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PublishPostPresenter_Factory implements Factory<PublishPostPresenter> {
  private final Provider<CommunityApi> communityApiProvider;

  public PublishPostPresenter_Factory(Provider<CommunityApi> communityApiProvider) {
    this.communityApiProvider = communityApiProvider;
  }

  @Override
  public PublishPostPresenter get() {
    return newInstance(communityApiProvider.get());
  }

  public static PublishPostPresenter_Factory create(
      Provider<CommunityApi> communityApiProvider) {
    return new PublishPostPresenter_Factory(communityApiProvider);
  }

  public static PublishPostPresenter newInstance(CommunityApi communityApi) {
    return new PublishPostPresenter(communityApi);
  }
}
