/*
 * Dagger factory for FeedbackPresenter. get() takes a ChildApi from its provider, calls the
 * @Inject constructor, and then runs the members injector on the new object before returning it.
 * create() is a static shorthand for the constructor.
 */
package com.garlanix.tg.parent.ui.child.presenter;

import com.garlanix.tg.parent.api.child.ChildApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector;

  private final Provider<ChildApi> childApiProvider;

  public FeedbackPresenter_Factory(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<ChildApi> childApiProvider) {
    // These null checks are Java asserts, so they run only when assertions are enabled on the JVM.
    assert feedbackPresenterMembersInjector != null;
    this.feedbackPresenterMembersInjector = feedbackPresenterMembersInjector;
    assert childApiProvider != null;
    this.childApiProvider = childApiProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // Each call builds a new presenter. Constructor injection comes first, then field or method
    // injection through the members injector.
    return MembersInjectors.injectMembers(
        feedbackPresenterMembersInjector, new FeedbackPresenter(childApiProvider.get()));
  }

  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<ChildApi> childApiProvider) {
    return new FeedbackPresenter_Factory(feedbackPresenterMembersInjector, childApiProvider);
  }
}
