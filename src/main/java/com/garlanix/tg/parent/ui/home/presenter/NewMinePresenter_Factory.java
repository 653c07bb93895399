/*
 * Builds NewMinePresenter instances for Dagger. Each get() call pulls a MyInfoApi and a ChildApi
 * from the two stored providers and passes them to newInstance, which calls the constructor
 * directly. create() only wraps the providers, and no presenter is cached here.
 */
package com.garlanix.tg.parent.ui.home.presenter;

import com.garlanix.tg.parent.api.child.ChildApi;
import com.garlanix.tg.parent.api.mine.MyInfoApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewMinePresenter_Factory implements Factory<NewMinePresenter> {
  private final Provider<MyInfoApi> myInfoApiProvider;

  private final Provider<ChildApi> childApiProvider;

  public NewMinePresenter_Factory(Provider<MyInfoApi> myInfoApiProvider,
      Provider<ChildApi> childApiProvider) {
    this.myInfoApiProvider = myInfoApiProvider;
    this.childApiProvider = childApiProvider;
  }

  @Override
  public NewMinePresenter get() {
    return newInstance(myInfoApiProvider.get(), childApiProvider.get());
  }

  public static NewMinePresenter_Factory create(Provider<MyInfoApi> myInfoApiProvider,
      Provider<ChildApi> childApiProvider) {
    return new NewMinePresenter_Factory(myInfoApiProvider, childApiProvider);
  }

  /**
   * Can be called on its own when both API objects are already at hand.
   */
  public static NewMinePresenter newInstance(MyInfoApi myInfoApi, ChildApi childApi) {
    return new NewMinePresenter(myInfoApi, childApi);
  }
}
