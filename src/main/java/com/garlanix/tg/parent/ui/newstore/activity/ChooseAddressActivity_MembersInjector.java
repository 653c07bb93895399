/*
 * Injects a NewsAddressPresenter into a ChooseAddressActivity. Each injectMembers call draws a
 * presenter from the provider and hands it to PresenterInjector to store on the activity. create
 * is a static factory with the same effect as the constructor.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import com.garlanix.tg.parent.common.base.activity.PresenterInjector;
import com.garlanix.tg.parent.ui.newstore.presenter.NewsAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseAddressActivity_MembersInjector implements MembersInjector<ChooseAddressActivity> {
  private final Provider<NewsAddressPresenter> mPresenterProvider;

  public ChooseAddressActivity_MembersInjector(Provider<NewsAddressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChooseAddressActivity> create(
      Provider<NewsAddressPresenter> mPresenterProvider) {
    return new ChooseAddressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseAddressActivity instance) {
    PresenterInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
