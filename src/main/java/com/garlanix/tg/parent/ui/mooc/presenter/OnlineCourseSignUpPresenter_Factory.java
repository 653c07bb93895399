/*
 * Dagger Factory for OnlineCourseSignUpPresenter. get() asks the stored Provider for a MoocApi on
 * each call and builds a new presenter from it. create wraps a provider into a factory, and
 * newInstance builds a presenter from a MoocApi directly.
 */
package com.garlanix.tg.parent.ui.mooc.presenter;

import com.garlanix.tg.parent.api.mooc.MoocApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlineCourseSignUpPresenter_Factory implements Factory<OnlineCourseSignUpPresenter> {
  private final Provider<MoocApi> moocApiProvider;

  public OnlineCourseSignUpPresenter_Factory(Provider<MoocApi> moocApiProvider) {
    this.moocApiProvider = moocApiProvider;
  }

  @Override
  public OnlineCourseSignUpPresenter get() {
    return new OnlineCourseSignUpPresenter(moocApiProvider.get());
  }

  public static OnlineCourseSignUpPresenter_Factory create(Provider<MoocApi> moocApiProvider) {
    return new OnlineCourseSignUpPresenter_Factory(moocApiProvider);
  }

  public static OnlineCourseSignUpPresenter newInstance(MoocApi moocApi) {
    return new OnlineCourseSignUpPresenter(moocApi);
  }
}
