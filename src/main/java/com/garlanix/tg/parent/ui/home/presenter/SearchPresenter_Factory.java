/*
 * Builds SearchPresenter instances for dependency injection. Each get call pulls a MainApi and an
 * AppVersionApi from their providers, constructs a new presenter with them, and then runs the
 * members injector on it. Because the providers are asked again on every call, whether the APIs
 * are shared between presenters depends on how those providers scope them.
 */
package com.garlanix.tg.parent.ui.home.presenter;

import com.garlanix.tg.parent.api.app.AppVersionApi;
import com.garlanix.tg.parent.api.home.MainApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> searchPresenterMembersInjector;
  private final Provider<MainApi> mainApiProvider;
  private final Provider<AppVersionApi> appVersionApiProvider;

  public SearchPresenter_Factory(
      MembersInjector<SearchPresenter> searchPresenterMembersInjector,
      Provider<MainApi> mainApiProvider,
      Provider<AppVersionApi> appVersionApiProvider) {
    // Each assert runs only when the JVM has assertions enabled.
    assert searchPresenterMembersInjector != null;
    this.searchPresenterMembersInjector = searchPresenterMembersInjector;
    assert mainApiProvider != null;
    this.mainApiProvider = mainApiProvider;
    assert appVersionApiProvider != null;
    this.appVersionApiProvider = appVersionApiProvider;
  }

  @Override
  public SearchPresenter get() {
    return MembersInjectors.injectMembers(
        searchPresenterMembersInjector,
        new SearchPresenter(
            mainApiProvider.get(), appVersionApiProvider.get()));
  }

  /**
   * Static shortcut that returns the same factory the constructor would build.
   */
  public static Factory<SearchPresenter> create(
      MembersInjector<SearchPresenter> searchPresenterMembersInjector,
      Provider<MainApi> mainApiProvider,
      Provider<AppVersionApi> appVersionApiProvider) {
    return new SearchPresenter_Factory(
        searchPresenterMembersInjector, mainApiProvider, appVersionApiProvider);
  }
}
