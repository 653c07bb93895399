/*
 * Dagger factory for SignPresenter. get() pulls a ChildApi from its provider, creates the
 * presenter through the @Inject constructor, then runs the members injector on it. The static
 * create() simply calls the constructor.
 */
package com.garlanix.tg.parent.ui.child.presenter;

import com.garlanix.tg.parent.api.child.ChildApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SignPresenter_Factory implements Factory<SignPresenter> {
  private final MembersInjector<SignPresenter> signPresenterMembersInjector;

  private final Provider<ChildApi> childApiProvider;

  public SignPresenter_Factory(
      MembersInjector<SignPresenter> signPresenterMembersInjector, Provider<ChildApi> childApiProvider) {
    // Plain Java asserts, active only when the JVM runs with assertions enabled.
    assert signPresenterMembersInjector != null;
    this.signPresenterMembersInjector = signPresenterMembersInjector;
    assert childApiProvider != null;
    this.childApiProvider = childApiProvider;
  }

  @Override
  public SignPresenter get() {
    // Every call yields a new presenter whose members are injected after construction.
    return MembersInjectors.injectMembers(
        signPresenterMembersInjector, new SignPresenter(childApiProvider.get()));
  }

  public static Factory<SignPresenter> create(
      MembersInjector<SignPresenter> signPresenterMembersInjector, Provider<ChildApi> childApiProvider) {
    return new SignPresenter_Factory(signPresenterMembersInjector, childApiProvider);
  }
}
