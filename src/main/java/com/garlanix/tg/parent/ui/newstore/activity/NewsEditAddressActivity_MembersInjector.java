/*
 * Supplies the edit-address activity's presenter: each injectMembers call takes an instance from
 * the provider and hands it to PresenterInjector together with the activity.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import com.garlanix.tg.parent.common.base.activity.PresenterInjector;
import com.garlanix.tg.parent.ui.newstore.presenter.NewsEditAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsEditAddressActivity_MembersInjector implements MembersInjector<NewsEditAddressActivity> {
  private final Provider<NewsEditAddressPresenter> mPresenterProvider;

  public NewsEditAddressActivity_MembersInjector(
      Provider<NewsEditAddressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewsEditAddressActivity> create(
      Provider<NewsEditAddressPresenter> mPresenterProvider) {
    return new NewsEditAddressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewsEditAddressActivity instance) {
    // get() runs on every injection, and whether it returns a fresh presenter depends on how the
    // provider is scoped.
    PresenterInjector.injectPresenter(instance, mPresenterProvider.get());
  }
}
