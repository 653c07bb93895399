/*
 * Supplies the activity's presenter during injection. create wraps a Provider, and each
 * injectMembers call takes a presenter from that provider and hands it, with the activity, to
 * PresenterInjector.injectPresenter.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import com.garlanix.tg.parent.common.base.activity.PresenterInjector;
import com.garlanix.tg.parent.ui.newstore.presenter.ChooseSchoolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewSchoolDetailActivity_MembersInjector implements MembersInjector<NewSchoolDetailActivity> {
  private final Provider<ChooseSchoolPresenter> mPresenterProvider;

  public NewSchoolDetailActivity_MembersInjector(Provider<ChooseSchoolPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewSchoolDetailActivity> create(
      Provider<ChooseSchoolPresenter> mPresenterProvider) {
    return new NewSchoolDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewSchoolDetailActivity instance) {
    // Whether get() returns a fresh or a shared presenter depends on the provider's scope.
    PresenterInjector.injectPresenter(instance, mPresenterProvider.get());
  }
}
