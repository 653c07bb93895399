package com.garlanix.tg.parent.ui.work.fragment;

import com.garlanix.tg.parent.common.base.fragment.BaseMVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.work.presenter.HomeworkCommitDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeworkCommitDetailFragment_MembersInjector implements MembersInjector<HomeworkCommitDetailFragment> {
  private final Provider<HomeworkCommitDetailPresenter> mPresenterProvider;

  public HomeworkCommitDetailFragment_MembersInjector(
      Provider<HomeworkCommitDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeworkCommitDetailFragment> create(
      Provider<HomeworkCommitDetailPresenter> mPresenterProvider) {
    return new HomeworkCommitDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeworkCommitDetailFragment instance) {
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
