/*
 * Builds BasePostListPresenter instances for dependency injection, for any view type T. get() asks
 * the stored provider for a CommunityApi on each call and constructs a new presenter with it. The
 * static create and newInstance methods let callers obtain a factory or a presenter without
 * holding a factory instance.
 */
package com.garlanix.tg.parent.ui.community.presenter;

import com.garlanix.tg.parent.api.community.CommunityApi;
import com.garlanix.tg.parent.ui.community.contract.PostListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasePostListPresenter_Factory<T extends PostListContract.View> implements Factory<BasePostListPresenter<T>> {
  private final Provider<CommunityApi> communityApiProvider;

  public BasePostListPresenter_Factory(Provider<CommunityApi> communityApiProvider) {
    this.communityApiProvider = communityApiProvider;
  }

  @Override
  public BasePostListPresenter<T> get() {
    return newInstance(communityApiProvider.get());
  }

  public static <T extends PostListContract.View> BasePostListPresenter_Factory<T> create(
      Provider<CommunityApi> communityApiProvider) {
    return new BasePostListPresenter_Factory<T>(communityApiProvider);
  }

  public static <T extends PostListContract.View> BasePostListPresenter<T> newInstance(
      CommunityApi communityApi) {
    return new BasePostListPresenter<T>(communityApi);
  }
}
