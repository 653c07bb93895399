/*
 * Supplies the store-list activity's presenter: each injectMembers call takes an instance from the
 * provider and gives it to PresenterInjector along with the activity.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import com.garlanix.tg.parent.common.base.activity.PresenterInjector;
import com.garlanix.tg.parent.ui.newstore.presenter.NewsStoreListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsStoreListActivity_MembersInjector implements MembersInjector<NewsStoreListActivity> {
  private final Provider<NewsStoreListPresenter> mPresenterProvider;

  public NewsStoreListActivity_MembersInjector(
      Provider<NewsStoreListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewsStoreListActivity> create(
      Provider<NewsStoreListPresenter> mPresenterProvider) {
    return new NewsStoreListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewsStoreListActivity instance) {
    // get() runs on every injection, so how many presenter instances exist depends on the
    // provider's scope.
    PresenterInjector.injectPresenter(instance, mPresenterProvider.get());
  }
}
