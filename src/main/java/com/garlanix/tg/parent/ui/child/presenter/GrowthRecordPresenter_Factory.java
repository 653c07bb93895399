/*
 * Dagger factory for GrowthRecordPresenter. get() obtains a ChildApi from the provider, constructs
 * the presenter with it, then applies the members injector and returns the injected instance. The
 * static create() only wraps the constructor.
 */
package com.garlanix.tg.parent.ui.child.presenter;

import com.garlanix.tg.parent.api.child.ChildApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GrowthRecordPresenter_Factory implements Factory<GrowthRecordPresenter> {
  private final MembersInjector<GrowthRecordPresenter> growthRecordPresenterMembersInjector;

  private final Provider<ChildApi> childApiProvider;

  public GrowthRecordPresenter_Factory(
      MembersInjector<GrowthRecordPresenter> growthRecordPresenterMembersInjector,
      Provider<ChildApi> childApiProvider) {
    // Java asserts: these null checks run only with assertions enabled, and otherwise a null
    // argument is stored without complaint.
    assert growthRecordPresenterMembersInjector != null;
    this.growthRecordPresenterMembersInjector = growthRecordPresenterMembersInjector;
    assert childApiProvider != null;
    this.childApiProvider = childApiProvider;
  }

  @Override
  public GrowthRecordPresenter get() {
    // A new presenter is constructed on every get() call, with members injected after
    // construction.
    return MembersInjectors.injectMembers(
        growthRecordPresenterMembersInjector, new GrowthRecordPresenter(childApiProvider.get()));
  }

  public static Factory<GrowthRecordPresenter> create(
      MembersInjector<GrowthRecordPresenter> growthRecordPresenterMembersInjector,
      Provider<ChildApi> childApiProvider) {
    return new GrowthRecordPresenter_Factory(growthRecordPresenterMembersInjector, childApiProvider);
  }
}
