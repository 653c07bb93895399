/*
 * Creates CommentPresenter instances for Dagger. It pulls a CommentApi and a CourseApi from their
 * providers, constructs the presenter and runs the members injector on it before returning it.
 * create wraps the constructor for callers that use a static method.
 */
package com.garlanix.tg.parent.ui.comment.presenter;

import com.garlanix.tg.parent.api.comment.CommentApi;
import com.garlanix.tg.parent.api.course.CourseApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommentPresenter_Factory implements Factory<CommentPresenter> {
  private final MembersInjector<CommentPresenter> commentPresenterMembersInjector;

  private final Provider<CommentApi> mCommentApiProvider;

  private final Provider<CourseApi> mCourseApiProvider;

  public CommentPresenter_Factory(
      MembersInjector<CommentPresenter> commentPresenterMembersInjector,
      Provider<CommentApi> mCommentApiProvider,
      Provider<CourseApi> mCourseApiProvider) {
    // Enforced only when assertions are enabled; otherwise nulls are kept and fail later in get().
    assert commentPresenterMembersInjector != null;
    this.commentPresenterMembersInjector = commentPresenterMembersInjector;
    assert mCommentApiProvider != null;
    this.mCommentApiProvider = mCommentApiProvider;
    assert mCourseApiProvider != null;
    this.mCourseApiProvider = mCourseApiProvider;
  }

  @Override
  public CommentPresenter get() {
    // A fresh presenter is built on each call; reuse depends on how the caller scopes this
    // factory.
    return MembersInjectors.injectMembers(
        commentPresenterMembersInjector,
        new CommentPresenter(mCommentApiProvider.get(), mCourseApiProvider.get()));
  }

  public static Factory<CommentPresenter> create(
      MembersInjector<CommentPresenter> commentPresenterMembersInjector,
      Provider<CommentApi> mCommentApiProvider,
      Provider<CourseApi> mCourseApiProvider) {
    return new CommentPresenter_Factory(
        commentPresenterMembersInjector, mCommentApiProvider, mCourseApiProvider);
  }
}
