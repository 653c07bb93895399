/*
 * Supplies CommunityDetailPresenter for dependency injection: get() fetches a CommunityApi from
 * the held provider on every call and returns a new presenter. The static newInstance does the
 * same construction from an API supplied directly, and create wraps a provider in a factory.
 */
package com.garlanix.tg.parent.ui.community.presenter;

import com.garlanix.tg.parent.api.community.CommunityApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityDetailPresenter_Factory implements Factory<CommunityDetailPresenter> {
  private final Provider<CommunityApi> communityApiProvider;

  public CommunityDetailPresenter_Factory(Provider<CommunityApi> communityApiProvider) {
    this.communityApiProvider = communityApiProvider;
  }

  @Override
  public CommunityDetailPresenter get() {
    return newInstance(communityApiProvider.get());
  }

  public static CommunityDetailPresenter_Factory create(
      Provider<CommunityApi> communityApiProvider) {
    return new CommunityDetailPresenter_Factory(communityApiProvider);
  }

  public static CommunityDetailPresenter newInstance(CommunityApi communityApi) {
    return new CommunityDetailPresenter(communityApi);
  }
}
