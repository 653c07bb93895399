/*
 * Injects the presenter into CourseEvaluateFragment: the provider given at creation is stored, and
 * each injectMembers call takes a presenter from it and sets it through the MVPFragment injector
 * helper.
 */
package com.garlanix.tg.parent.ui.course_in_progress.fragment;

import com.garlanix.tg.parent.common.base.fragment.MVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.course_in_progress.presenter.CourseEvaluatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseEvaluateFragment_MembersInjector
    implements MembersInjector<CourseEvaluateFragment> {
  private final Provider<CourseEvaluatePresenter> mPresenterProvider;

  public CourseEvaluateFragment_MembersInjector(
      Provider<CourseEvaluatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseEvaluateFragment> create(
      Provider<CourseEvaluatePresenter> mPresenterProvider) {
    return new CourseEvaluateFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseEvaluateFragment instance) {
    // The provider is called on every injection, so the fragment gets whatever instance the
    // provider returns at that moment.
    MVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
