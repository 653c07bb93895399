/*
 * Supplies a GoodsDetailsAct with a NewsDetailsPresenter. create wraps the provider, and each
 * injectMembers call fetches a presenter from it and passes it, with the activity, to
 * PresenterInjector.injectPresenter.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import com.garlanix.tg.parent.common.base.activity.PresenterInjector;
import com.garlanix.tg.parent.ui.newstore.presenter.NewsDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsDetailsAct_MembersInjector implements MembersInjector<GoodsDetailsAct> {
  private final Provider<NewsDetailsPresenter> mPresenterProvider;

  public GoodsDetailsAct_MembersInjector(Provider<NewsDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsDetailsAct> create(
      Provider<NewsDetailsPresenter> mPresenterProvider) {
    return new GoodsDetailsAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsDetailsAct instance) {
    // Calls get on every injection; whether that returns a new or shared presenter is decided by
    // the provider's scope.
    PresenterInjector.injectPresenter(instance, mPresenterProvider.get());
  }
}
