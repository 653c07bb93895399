/*
 * Provides NewsMemberCenterPresenter instances to Dagger, asking the provider for a NewsStoreApi
 * on every get call.
 */
package com.garlanix.tg.parent.ui.newstore.presenter;

import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsMemberCenterPresenter_Factory implements Factory<NewsMemberCenterPresenter> {
  private final Provider<NewsStoreApi> apiProvider;

  public NewsMemberCenterPresenter_Factory(Provider<NewsStoreApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NewsMemberCenterPresenter get() {
    return newInstance(apiProvider.get());
  }

  public static NewsMemberCenterPresenter_Factory create(Provider<NewsStoreApi> apiProvider) {
    return new NewsMemberCenterPresenter_Factory(apiProvider);
  }

  /**
   * Builds the presenter straight from a supplied api; get passes the provider's value through
   * here.
   */
  public static NewsMemberCenterPresenter newInstance(NewsStoreApi api) {
    return new NewsMemberCenterPresenter(api);
  }
}
