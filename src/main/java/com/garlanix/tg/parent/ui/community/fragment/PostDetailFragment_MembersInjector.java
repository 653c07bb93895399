/*
 * Dagger members injector for PostDetailFragment: injectMembers pulls a presenter from the
 * provider and hands it to the base fragment's presenter setter, filling mPresenter.
 */
package com.garlanix.tg.parent.ui.community.fragment;

import com.garlanix.tg.parent.ui.community.presenter.PostDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostDetailFragment_MembersInjector implements MembersInjector<PostDetailFragment> {
  private final Provider<PostDetailPresenter> mPresenterProvider;

  public PostDetailFragment_MembersInjector(Provider<PostDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PostDetailFragment> create(
      Provider<PostDetailPresenter> mPresenterProvider) {
    return new PostDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PostDetailFragment instance) {
    // The provider is asked again on every call, so its scope decides whether a fresh presenter is
    // returned.
    BaseCommunityMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
