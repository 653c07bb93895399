/*
 * Dagger factory that builds a GroupMemberPresenter. Each get() takes an ImApi from the provider,
 * constructs a new presenter, then runs the members injector on it before returning it. create()
 * is a static entry point that wraps the constructor with the same two dependencies.
 */
package com.garlanix.tg.parent.ui.im.presenter;

import com.garlanix.tg.parent.api.im.ImApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupMemberPresenter_Factory implements Factory<GroupMemberPresenter> {
  private final MembersInjector<GroupMemberPresenter> groupMemberPresenterMembersInjector;
  private final Provider<ImApi> mImApiProvider;

  public GroupMemberPresenter_Factory(
      MembersInjector<GroupMemberPresenter> groupMemberPresenterMembersInjector,
      Provider<ImApi> mImApiProvider) {
    // These asserts check for null only when JVM assertions are enabled; otherwise a null provider
    // is stored and surfaces as a NullPointerException in get().
    assert groupMemberPresenterMembersInjector != null;
    this.groupMemberPresenterMembersInjector = groupMemberPresenterMembersInjector;
    assert mImApiProvider != null;
    this.mImApiProvider = mImApiProvider;
  }

  @Override
  public GroupMemberPresenter get() {
    // Constructor injection runs first and member injection second, so the presenter's constructor
    // cannot rely on injected members.
    return MembersInjectors.injectMembers(
        groupMemberPresenterMembersInjector, new GroupMemberPresenter(mImApiProvider.get()));
  }

  public static Factory<GroupMemberPresenter> create(
      MembersInjector<GroupMemberPresenter> groupMemberPresenterMembersInjector,
      Provider<ImApi> mImApiProvider) {
    return new GroupMemberPresenter_Factory(groupMemberPresenterMembersInjector, mImApiProvider);
  }
}
