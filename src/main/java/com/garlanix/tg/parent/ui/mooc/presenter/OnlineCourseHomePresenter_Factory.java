/*
 * Provides OnlineCourseHomePresenter instances to Dagger. Each get() reads a MoocApi from the
 * provider and builds a fresh presenter.
 */
package com.garlanix.tg.parent.ui.mooc.presenter;

import com.garlanix.tg.parent.api.mooc.MoocApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlineCourseHomePresenter_Factory implements Factory<OnlineCourseHomePresenter> {
  private final Provider<MoocApi> moocApiProvider;

  public OnlineCourseHomePresenter_Factory(Provider<MoocApi> moocApiProvider) {
    this.moocApiProvider = moocApiProvider;
  }

  @Override
  public OnlineCourseHomePresenter get() {
    return newInstance(moocApiProvider.get());
  }

  /**
   * Wraps the provider in a factory; no presenter is built until get() is called.
   */
  public static OnlineCourseHomePresenter_Factory create(Provider<MoocApi> moocApiProvider) {
    return new OnlineCourseHomePresenter_Factory(moocApiProvider);
  }

  public static OnlineCourseHomePresenter newInstance(MoocApi moocApi) {
    return new OnlineCourseHomePresenter(moocApi);
  }
}
