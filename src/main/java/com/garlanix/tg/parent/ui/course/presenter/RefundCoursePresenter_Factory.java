/*
 * Dagger factory that builds a RefundCoursePresenter on each get() call: it pulls a CourseApi from
 * its provider, passes it to the constructor, then runs the members injector over the new instance
 * so field injection happens after construction.
 */
package com.garlanix.tg.parent.ui.course.presenter;

import com.garlanix.tg.parent.api.course.CourseApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RefundCoursePresenter_Factory implements Factory<RefundCoursePresenter> {
  private final MembersInjector<RefundCoursePresenter> refundCoursePresenterMembersInjector;

  private final Provider<CourseApi> courseApiProvider;

  public RefundCoursePresenter_Factory(
      MembersInjector<RefundCoursePresenter> refundCoursePresenterMembersInjector,
      Provider<CourseApi> courseApiProvider) {
    // Both dependencies must be non-null, but these asserts only fire when assertions are enabled
    // at run time.
    assert refundCoursePresenterMembersInjector != null;
    this.refundCoursePresenterMembersInjector = refundCoursePresenterMembersInjector;
    assert courseApiProvider != null;
    this.courseApiProvider = courseApiProvider;
  }

  @Override
  public RefundCoursePresenter get() {
    // Each call makes a fresh presenter and asks the provider again, and this factory caches no
    // instance.
    return MembersInjectors.injectMembers(
        refundCoursePresenterMembersInjector,
        new RefundCoursePresenter(courseApiProvider.get()));
  }

  public static Factory<RefundCoursePresenter> create(
      MembersInjector<RefundCoursePresenter> refundCoursePresenterMembersInjector,
      Provider<CourseApi> courseApiProvider) {
    return new RefundCoursePresenter_Factory(refundCoursePresenterMembersInjector, courseApiProvider);
  }
}
