/*
 * Dagger factory for TrendsPresenter. get() takes a ChildApi from the provider, builds the
 * presenter through its @Inject constructor, and then applies the members injector before
 * returning it. The static create() just forwards to the constructor.
 */
package com.garlanix.tg.parent.ui.child.presenter;

import com.garlanix.tg.parent.api.child.ChildApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TrendsPresenter_Factory implements Factory<TrendsPresenter> {
  private final MembersInjector<TrendsPresenter> trendsPresenterMembersInjector;

  private final Provider<ChildApi> childApiProvider;

  public TrendsPresenter_Factory(
      MembersInjector<TrendsPresenter> trendsPresenterMembersInjector,
      Provider<ChildApi> childApiProvider) {
    // Java asserts, so these null checks are enforced only when assertions are switched on.
    assert trendsPresenterMembersInjector != null;
    this.trendsPresenterMembersInjector = trendsPresenterMembersInjector;
    assert childApiProvider != null;
    this.childApiProvider = childApiProvider;
  }

  @Override
  public TrendsPresenter get() {
    // A fresh presenter is built on each call, with members injected after the constructor runs.
    return MembersInjectors.injectMembers(
        trendsPresenterMembersInjector, new TrendsPresenter(childApiProvider.get()));
  }

  public static Factory<TrendsPresenter> create(
      MembersInjector<TrendsPresenter> trendsPresenterMembersInjector,
      Provider<ChildApi> childApiProvider) {
    return new TrendsPresenter_Factory(trendsPresenterMembersInjector, childApiProvider);
  }
}
