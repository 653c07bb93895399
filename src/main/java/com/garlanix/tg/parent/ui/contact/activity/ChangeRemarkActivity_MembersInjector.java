/*
 * Gives a ChangeRemarkActivity its presenter. create wraps a provider, and each injectMembers call
 * takes a presenter from that provider and hands it to PresenterInjector, which sets it on the
 * activity.
 */
package com.garlanix.tg.parent.ui.contact.activity;

import com.garlanix.tg.parent.common.base.activity.PresenterInjector;
import com.garlanix.tg.parent.ui.contact.presenter.ChangeRemarkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeRemarkActivity_MembersInjector implements MembersInjector<ChangeRemarkActivity> {
  private final Provider<ChangeRemarkPresenter> mPresenterProvider;

  public ChangeRemarkActivity_MembersInjector(Provider<ChangeRemarkPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeRemarkActivity> create(
      Provider<ChangeRemarkPresenter> mPresenterProvider) {
    return new ChangeRemarkActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeRemarkActivity instance) {
    // The provider decides whether repeated injections share one presenter instance or receive new
    // ones.
    PresenterInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
