/*
 * Builds ChildPresenter instances for dependency injection: each get call creates a fresh
 * presenter, runs the members injector on it, and returns it.
 */
package com.garlanix.tg.parent.ui.home.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ChildPresenter_Factory implements Factory<ChildPresenter> {
  private final MembersInjector<ChildPresenter> childPresenterMembersInjector;

  public ChildPresenter_Factory(MembersInjector<ChildPresenter> childPresenterMembersInjector) {
    // The check only runs when the JVM has assertions enabled.
    assert childPresenterMembersInjector != null;
    this.childPresenterMembersInjector = childPresenterMembersInjector;
  }

  @Override
  public ChildPresenter get() {
    return MembersInjectors.injectMembers(
        childPresenterMembersInjector, new ChildPresenter());
  }

  public static Factory<ChildPresenter> create(
      MembersInjector<ChildPresenter> childPresenterMembersInjector) {
    return new ChildPresenter_Factory(childPresenterMembersInjector);
  }
}
