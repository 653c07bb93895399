/*
 * Builds CancelBookingPresenter instances for Dagger. get() takes one CommentApi and one CourseApi
 * from their providers and calls the presenter's injectable constructor. It then passes the new
 * object through the members injector before returning it. create is a static shortcut to the
 * constructor.
 */
package com.garlanix.tg.parent.ui.comment.presenter;

import com.garlanix.tg.parent.api.comment.CommentApi;
import com.garlanix.tg.parent.api.course.CourseApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CancelBookingPresenter_Factory
    implements Factory<CancelBookingPresenter> {
  private final MembersInjector<CancelBookingPresenter>
      cancelBookingPresenterMembersInjector;

  private final Provider<CommentApi> commentApiProvider;

  private final Provider<CourseApi> courseApiProvider;

  public CancelBookingPresenter_Factory(
      MembersInjector<CancelBookingPresenter> cancelBookingPresenterMembersInjector,
      Provider<CommentApi> commentApiProvider,
      Provider<CourseApi> courseApiProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null argument is
    // stored as is and fails later inside get().
    assert cancelBookingPresenterMembersInjector != null;
    this.cancelBookingPresenterMembersInjector =
        cancelBookingPresenterMembersInjector;
    assert commentApiProvider != null;
    this.commentApiProvider = commentApiProvider;
    assert courseApiProvider != null;
    this.courseApiProvider = courseApiProvider;
  }

  @Override
  public CancelBookingPresenter get() {
    // Each call makes a new presenter and pulls from both providers again, so the factory itself
    // holds no presenter between calls.
    return MembersInjectors.injectMembers(
        cancelBookingPresenterMembersInjector,
        new CancelBookingPresenter(commentApiProvider.get(), courseApiProvider.get()));
  }

  public static Factory<CancelBookingPresenter> create(
      MembersInjector<CancelBookingPresenter> cancelBookingPresenterMembersInjector,
      Provider<CommentApi> commentApiProvider,
      Provider<CourseApi> courseApiProvider) {
    return new CancelBookingPresenter_Factory(
        cancelBookingPresenterMembersInjector, commentApiProvider, courseApiProvider);
  }
}
