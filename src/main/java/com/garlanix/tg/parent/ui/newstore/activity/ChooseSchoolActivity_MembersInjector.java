/*
 * Supplies a ChooseSchoolActivity with its ChooseSchoolPresenter. injectMembers asks the provider
 * for a presenter on every call and hands it to PresenterInjector.injectMPresenter, which sets it
 * on the activity. create is a static shorthand for the constructor.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import com.garlanix.tg.parent.common.base.activity.PresenterInjector;
import com.garlanix.tg.parent.ui.newstore.presenter.ChooseSchoolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseSchoolActivity_MembersInjector implements MembersInjector<ChooseSchoolActivity> {
  private final Provider<ChooseSchoolPresenter> mPresenterProvider;

  public ChooseSchoolActivity_MembersInjector(Provider<ChooseSchoolPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChooseSchoolActivity> create(
      Provider<ChooseSchoolPresenter> mPresenterProvider) {
    return new ChooseSchoolActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseSchoolActivity instance) {
    PresenterInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
