/*
 * Builds OauthLoginPresenter for dependency injection: get pulls an OauthApi and a ChildApi from
 * their providers on every call and passes them to the presenter's constructor, so each call
 * yields a new presenter.
 */
package com.garlanix.tg.parent.ui.oauth.presenter;

import com.garlanix.tg.parent.api.child.ChildApi;
import com.garlanix.tg.parent.api.oauth.OauthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OauthLoginPresenter_Factory implements Factory<OauthLoginPresenter> {
  private final Provider<OauthApi> oauthApiProvider;

  private final Provider<ChildApi> childApiProvider;

  public OauthLoginPresenter_Factory(Provider<OauthApi> oauthApiProvider,
      Provider<ChildApi> childApiProvider) {
    this.oauthApiProvider = oauthApiProvider;
    this.childApiProvider = childApiProvider;
  }

  @Override
  public OauthLoginPresenter get() {
    return newInstance(oauthApiProvider.get(), childApiProvider.get());
  }

  public static OauthLoginPresenter_Factory create(Provider<OauthApi> oauthApiProvider,
      Provider<ChildApi> childApiProvider) {
    return new OauthLoginPresenter_Factory(oauthApiProvider, childApiProvider);
  }

  /**
   * Constructs the presenter directly from ready instances, for callers that already hold both
   * APIs.
   */
  public static OauthLoginPresenter newInstance(OauthApi oauthApi, ChildApi childApi) {
    return new OauthLoginPresenter(oauthApi, childApi);
  }
}
