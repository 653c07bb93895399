package com.garlanix.tg.parent.ui.member.presenter;

import com.garlanix.tg.parent.api.member.MemberApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MemberCenterPresenter instances for dependency injection: get takes a MemberApi from the
 * provider on each call and passes it to the constructor through newInstance, so each get returns
 * a new presenter.
 */
public final class MemberCenterPresenter_Factory implements Factory<MemberCenterPresenter> {
  private final Provider<MemberApi> memberApiProvider;

  public MemberCenterPresenter_Factory(Provider<MemberApi> memberApiProvider) {
    this.memberApiProvider = memberApiProvider;
  }

  @Override
  public MemberCenterPresenter get() {
    return newInstance(memberApiProvider.get());
  }

  public static MemberCenterPresenter_Factory create(Provider<MemberApi> memberApiProvider) {
    return new MemberCenterPresenter_Factory(memberApiProvider);
  }

  public static MemberCenterPresenter newInstance(MemberApi memberApi) {
    return new MemberCenterPresenter(memberApi);
  }
}
