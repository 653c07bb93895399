/*
 * Supplies SignUpActivity's presenter. Each injectMembers call takes a presenter from the provider
 * and hands it to PresenterInjector together with the activity. create is a static factory that
 * does the same as the constructor.
 */
package com.garlanix.tg.parent.ui.course.activity;

import com.garlanix.tg.parent.common.base.activity.PresenterInjector;
import com.garlanix.tg.parent.ui.course.presenter.SignUpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<SignUpPresenter> mPresenterProvider;

  public SignUpActivity_MembersInjector(Provider<SignUpPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SignUpActivity> create(
      Provider<SignUpPresenter> mPresenterProvider) {
    return new SignUpActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    // get is called on every injection, so whether the activity receives a new or a shared
    // presenter depends on how the provider is scoped.
    PresenterInjector.injectPresenter(instance, mPresenterProvider.get());
  }
}
