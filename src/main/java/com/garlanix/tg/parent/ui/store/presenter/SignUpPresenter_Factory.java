/*
 * Dagger factory for SignUpPresenter. get() builds a new presenter with a StoreApi taken from the
 * provider, runs the members injector on it and returns that instance. Both dependencies are
 * checked only by assert, which runs only when assertions are enabled.
 */
package com.garlanix.tg.parent.ui.store.presenter;

import com.garlanix.tg.parent.api.store.StoreApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SignUpPresenter_Factory implements Factory<SignUpPresenter> {
  private final MembersInjector<SignUpPresenter> signUpPresenterMembersInjector;

  private final Provider<StoreApi> storeApiProvider;

  public SignUpPresenter_Factory(
      MembersInjector<SignUpPresenter> signUpPresenterMembersInjector,
      Provider<StoreApi> storeApiProvider) {
    assert signUpPresenterMembersInjector != null;
    this.signUpPresenterMembersInjector = signUpPresenterMembersInjector;
    assert storeApiProvider != null;
    this.storeApiProvider = storeApiProvider;
  }

  @Override
  public SignUpPresenter get() {
    // Each call builds a fresh presenter, so any single shared instance would have to come from
    // the wiring that uses this factory.
    return MembersInjectors.injectMembers(
        signUpPresenterMembersInjector, new SignUpPresenter(storeApiProvider.get()));
  }

  public static Factory<SignUpPresenter> create(
      MembersInjector<SignUpPresenter> signUpPresenterMembersInjector,
      Provider<StoreApi> storeApiProvider) {
    return new SignUpPresenter_Factory(signUpPresenterMembersInjector, storeApiProvider);
  }
}
