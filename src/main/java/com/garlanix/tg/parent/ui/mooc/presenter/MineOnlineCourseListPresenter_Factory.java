/*
 * Builds MineOnlineCourseListPresenter instances for Dagger. get() pulls a MoocApi from the
 * provider each time and constructs a new presenter, so nothing is cached here.
 */
package com.garlanix.tg.parent.ui.mooc.presenter;

import com.garlanix.tg.parent.api.mooc.MoocApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineOnlineCourseListPresenter_Factory implements Factory<MineOnlineCourseListPresenter> {
  private final Provider<MoocApi> moocApiProvider;

  public MineOnlineCourseListPresenter_Factory(Provider<MoocApi> moocApiProvider) {
    this.moocApiProvider = moocApiProvider;
  }

  @Override
  public MineOnlineCourseListPresenter get() {
    return newInstance(moocApiProvider.get());
  }

  public static MineOnlineCourseListPresenter_Factory create(Provider<MoocApi> moocApiProvider) {
    return new MineOnlineCourseListPresenter_Factory(moocApiProvider);
  }

  /**
   * Direct path for a caller that already holds a MoocApi and needs no provider.
   */
  public static MineOnlineCourseListPresenter newInstance(MoocApi moocApi) {
    return new MineOnlineCourseListPresenter(moocApi);
  }
}
