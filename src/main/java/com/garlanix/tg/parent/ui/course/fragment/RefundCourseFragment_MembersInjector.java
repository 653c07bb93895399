/*
 * Injects the presenter into a RefundCourseFragment. The Provider is kept when the object is
 * built, and injectMembers rejects a null fragment. It calls get() on each injection, so whether
 * fragments share a presenter depends on the provider.
 */
package com.garlanix.tg.parent.ui.course.fragment;

import com.garlanix.tg.parent.ui.course.presenter.RefundCoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundCourseFragment_MembersInjector implements MembersInjector<RefundCourseFragment> {
  private final Provider<RefundCoursePresenter> mPresenterProvider;

  public RefundCourseFragment_MembersInjector(Provider<RefundCoursePresenter> mPresenterProvider) {  
    // The assert runs only when assertions are enabled, so a null provider may pass here and fail
    // later in injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RefundCourseFragment> create(Provider<RefundCoursePresenter> mPresenterProvider) {  
      return new RefundCourseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RefundCourseFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
