/*
 * Gives a ComplainActivity its presenter. create wraps a provider, and each injectMembers call
 * takes one presenter from it and sets it on the activity through PresenterInjector.
 */
package com.garlanix.tg.parent.ui.contact.activity;

import com.garlanix.tg.parent.common.base.activity.PresenterInjector;
import com.garlanix.tg.parent.ui.contact.presenter.ComplainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComplainActivity_MembersInjector implements MembersInjector<ComplainActivity> {
  private final Provider<ComplainPresenter> mPresenterProvider;

  public ComplainActivity_MembersInjector(Provider<ComplainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ComplainActivity> create(
      Provider<ComplainPresenter> mPresenterProvider) {
    return new ComplainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ComplainActivity instance) {
    // The provider decides whether repeated injections share one presenter instance.
    PresenterInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
