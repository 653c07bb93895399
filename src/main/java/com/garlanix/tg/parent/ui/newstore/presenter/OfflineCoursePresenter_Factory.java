/*
 * Supplies OfflineCoursePresenter instances for dependency injection, either taking an API from
 * the provider on each get or building one directly from a given API through newInstance.
 */
package com.garlanix.tg.parent.ui.newstore.presenter;

import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineCoursePresenter_Factory implements Factory<OfflineCoursePresenter> {
  private final Provider<NewsStoreApi> apiProvider;

  public OfflineCoursePresenter_Factory(Provider<NewsStoreApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OfflineCoursePresenter get() {
    // The provider is asked again on every call, so whether presenters share an API depends on how
    // it is bound.
    return new OfflineCoursePresenter(apiProvider.get());
  }

  public static OfflineCoursePresenter_Factory create(Provider<NewsStoreApi> apiProvider) {
    return new OfflineCoursePresenter_Factory(apiProvider);
  }

  public static OfflineCoursePresenter newInstance(NewsStoreApi api) {
    return new OfflineCoursePresenter(api);
  }
}
