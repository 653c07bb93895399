/*
 * Dagger Factory for OnlineCourseLivePresenter. get() pulls a MoocApi from the stored Provider on
 * every call and returns a new presenter. create wraps a provider, and newInstance builds a
 * presenter from a MoocApi directly.
 */
package com.garlanix.tg.parent.ui.mooc.presenter;

import com.garlanix.tg.parent.api.mooc.MoocApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlineCourseLivePresenter_Factory implements Factory<OnlineCourseLivePresenter> {
  private final Provider<MoocApi> moocApiProvider;

  public OnlineCourseLivePresenter_Factory(Provider<MoocApi> moocApiProvider) {
    this.moocApiProvider = moocApiProvider;
  }

  @Override
  public OnlineCourseLivePresenter get() {
    return new OnlineCourseLivePresenter(moocApiProvider.get());
  }

  public static OnlineCourseLivePresenter_Factory create(Provider<MoocApi> moocApiProvider) {
    return new OnlineCourseLivePresenter_Factory(moocApiProvider);
  }

  public static OnlineCourseLivePresenter newInstance(MoocApi moocApi) {
    return new OnlineCourseLivePresenter(moocApi);
  }
}
