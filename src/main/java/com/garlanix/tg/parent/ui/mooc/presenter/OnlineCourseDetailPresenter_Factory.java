/*
 * Supplies OnlineCourseDetailPresenter to Dagger, building a new presenter around a MoocApi taken
 * from the provider on every get() call.
 */
package com.garlanix.tg.parent.ui.mooc.presenter;

import com.garlanix.tg.parent.api.mooc.MoocApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlineCourseDetailPresenter_Factory implements Factory<OnlineCourseDetailPresenter> {
  private final Provider<MoocApi> moocApiProvider;

  public OnlineCourseDetailPresenter_Factory(Provider<MoocApi> moocApiProvider) {
    this.moocApiProvider = moocApiProvider;
  }

  @Override
  public OnlineCourseDetailPresenter get() {
    return newInstance(moocApiProvider.get());
  }

  public static OnlineCourseDetailPresenter_Factory create(Provider<MoocApi> moocApiProvider) {
    return new OnlineCourseDetailPresenter_Factory(moocApiProvider);
  }

  /**
   * Builds a presenter directly from a MoocApi, without going through a provider.
   */
  public static OnlineCourseDetailPresenter newInstance(MoocApi moocApi) {
    return new OnlineCourseDetailPresenter(moocApi);
  }
}
