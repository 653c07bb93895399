/*
 * Dagger Factory that builds a MyQrcodePresenter. Each get() takes a MyInfoApi from the provider,
 * constructs a new presenter with it, runs the members injector on that instance and returns it.
 * The static create method builds the factory from the same two dependencies.
 */
package com.garlanix.tg.parent.ui.mine.presenter;

import com.garlanix.tg.parent.api.mine.MyInfoApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyQrcodePresenter_Factory implements Factory<MyQrcodePresenter> {
  private final MembersInjector<MyQrcodePresenter> myQrcodePresenterMembersInjector;

  private final Provider<MyInfoApi> myInfoApiProvider;

  public MyQrcodePresenter_Factory(
      MembersInjector<MyQrcodePresenter> myQrcodePresenterMembersInjector,
      Provider<MyInfoApi> myInfoApiProvider) {
      // These null checks run only when Java assertions are enabled. Otherwise a null provider
      // fails only when get() calls it.
      assert myQrcodePresenterMembersInjector != null;
    this.myQrcodePresenterMembersInjector = myQrcodePresenterMembersInjector;
      assert myInfoApiProvider != null;
    this.myInfoApiProvider = myInfoApiProvider;
  }

  @Override
  public MyQrcodePresenter get() {
    return MembersInjectors.injectMembers(
        myQrcodePresenterMembersInjector, new MyQrcodePresenter(myInfoApiProvider.get()));
  }

  public static Factory<MyQrcodePresenter> create(
      MembersInjector<MyQrcodePresenter> myQrcodePresenterMembersInjector,
      Provider<MyInfoApi> myInfoApiProvider) {
    return new MyQrcodePresenter_Factory(myQrcodePresenterMembersInjector, myInfoApiProvider);
  }
}
