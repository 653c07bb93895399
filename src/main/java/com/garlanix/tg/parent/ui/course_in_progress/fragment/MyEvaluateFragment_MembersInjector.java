/*
 * Dagger MembersInjector for MyEvaluateFragment. It holds a provider of MyEvaluatePresenter, and
 * injectMembers passes a presenter taken from that provider to the MVPFragment helper that sets
 * the fragment's presenter field.
 */
package com.garlanix.tg.parent.ui.course_in_progress.fragment;

import com.garlanix.tg.parent.common.base.fragment.MVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.course_in_progress.presenter.MyEvaluatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyEvaluateFragment_MembersInjector implements MembersInjector<MyEvaluateFragment> {
  private final Provider<MyEvaluatePresenter> mPresenterProvider;

  public MyEvaluateFragment_MembersInjector(Provider<MyEvaluatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyEvaluateFragment> create(
      Provider<MyEvaluatePresenter> mPresenterProvider) {
    return new MyEvaluateFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyEvaluateFragment instance) {
    // The provider is asked once per injection, so whether fragments share one presenter depends
    // on how that provider is bound.
    MVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
