/*
 * Dagger members injector that supplies MemberCardActivity's presenter. The constructor and create
 * only keep the provider. Each injectMembers call asks the provider for a presenter and hands it,
 * together with the activity, to PresenterInjector.injectPresenter, so whether instances are
 * shared depends on the provider.
 */
package com.garlanix.tg.parent.ui.member.activity;

import com.garlanix.tg.parent.common.base.activity.PresenterInjector;
import com.garlanix.tg.parent.ui.member.presenter.MemberCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberCardActivity_MembersInjector implements MembersInjector<MemberCardActivity> {
  private final Provider<MemberCardPresenter> mPresenterProvider;

  public MemberCardActivity_MembersInjector(Provider<MemberCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MemberCardActivity> create(
      Provider<MemberCardPresenter> mPresenterProvider) {
    return new MemberCardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MemberCardActivity instance) {
    PresenterInjector.injectPresenter(instance, mPresenterProvider.get());
  }
}
