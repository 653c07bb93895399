package com.garlanix.tg.parent.ui.member.presenter;

import com.garlanix.tg.parent.api.mine.MyInfoApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MemberInvitePresenter instances for dependency injection: get takes a MyInfoApi from the
 * provider on each call and passes it to the constructor through newInstance, so each get returns
 * a new presenter instance.
 */
public final class MemberInvitePresenter_Factory
        implements Factory<MemberInvitePresenter> {
  private final Provider<MyInfoApi> myInfoApiProvider;

  public MemberInvitePresenter_Factory(Provider<MyInfoApi> myInfoApiProvider) {
    this.myInfoApiProvider = myInfoApiProvider;
  }

  @Override
  public MemberInvitePresenter get() {
    return newInstance(myInfoApiProvider.get());
  }

  public static MemberInvitePresenter_Factory create(Provider<MyInfoApi> myInfoApiProvider) {
    return new MemberInvitePresenter_Factory(myInfoApiProvider);
  }

  public static MemberInvitePresenter newInstance(MyInfoApi myInfoApi) {
    return new MemberInvitePresenter(myInfoApi);
  }
}
