/*
 * Dagger members injector for MemberCenterFragment: create wraps a presenter provider, and each
 * injectMembers call gets a presenter from it and hands it to the fragment through the base MVP
 * injector.
 */
package com.garlanix.tg.parent.ui.member.fragment;

import com.garlanix.tg.parent.common.base.fragment.BaseMVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.member.presenter.MemberCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberCenterFragment_MembersInjector implements MembersInjector<MemberCenterFragment> {
  private final Provider<MemberCenterPresenter> mPresenterProvider;

  public MemberCenterFragment_MembersInjector(Provider<MemberCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MemberCenterFragment> create(
      Provider<MemberCenterPresenter> mPresenterProvider) {
    return new MemberCenterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MemberCenterFragment instance) {
    // A presenter is fetched from the provider on every call rather than cached here.
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
