/*
 * Builds MemberCardPresenter instances for dependency injection: get takes a MyInfoApi from the
 * provider on each call and passes it to the constructor through newInstance, so each get returns
 * a new presenter.
 */
package com.garlanix.tg.parent.ui.member.presenter;

import com.garlanix.tg.parent.api.mine.MyInfoApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberCardPresenter_Factory implements Factory<MemberCardPresenter> {
  private final Provider<MyInfoApi> myInfoApiProvider;

  public MemberCardPresenter_Factory(Provider<MyInfoApi> myInfoApiProvider) {
    this.myInfoApiProvider = myInfoApiProvider;
  }

  @Override
  public MemberCardPresenter get() {
    return newInstance(myInfoApiProvider.get());
  }

  public static MemberCardPresenter_Factory create(Provider<MyInfoApi> myInfoApiProvider) {
    return new MemberCardPresenter_Factory(myInfoApiProvider);
  }

  public static MemberCardPresenter newInstance(MyInfoApi myInfoApi) {
    return new MemberCardPresenter(myInfoApi);
  }
}
