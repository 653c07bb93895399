/*
 * Fills ForceOfflineActivity's mPresenter field from a Provider of SettingPresenter. The
 * constructor or create wraps the provider, then injectMembers takes a presenter from it on each
 * call and assigns it. injectMPresenter makes the same assignment with a provider passed in
 * directly.
 */
package com.garlanix.tg.parent.ui.im.activity;

import com.garlanix.tg.parent.ui.setting.presenter.SettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForceOfflineActivity_MembersInjector implements MembersInjector<ForceOfflineActivity> {
  private final Provider<SettingPresenter> mPresenterProvider;

  public ForceOfflineActivity_MembersInjector(Provider<SettingPresenter> mPresenterProvider) {
    // The assert only runs when Java assertions are enabled; otherwise a null provider surfaces
    // later, at get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForceOfflineActivity> create(
      Provider<SettingPresenter> mPresenterProvider) {
      return new ForceOfflineActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForceOfflineActivity instance) {
    // A null instance is rejected with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ForceOfflineActivity instance, Provider<SettingPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
