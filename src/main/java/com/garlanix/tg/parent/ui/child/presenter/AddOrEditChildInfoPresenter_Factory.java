/*
 * Dagger Factory that builds AddOrEditChildInfoPresenter. It holds one Provider per constructor
 * dependency, and each get() pulls a value from every provider and calls the constructor. Every
 * get() therefore returns a new presenter.
 */
package com.garlanix.tg.parent.ui.child.presenter;

import com.garlanix.tg.parent.api.child.ChildApi;
import com.garlanix.tg.parent.api.upload.UploadApi;
import com.garlanix.tg.parent.model.db.CardTypeEntityDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddOrEditChildInfoPresenter_Factory implements Factory<AddOrEditChildInfoPresenter> {
  private final Provider<ChildApi> childApiProvider;

  private final Provider<UploadApi> uploadApiProvider;

  private final Provider<CardTypeEntityDao> cardTypeEntityDaoProvider;

  public AddOrEditChildInfoPresenter_Factory(Provider<ChildApi> childApiProvider,
      Provider<UploadApi> uploadApiProvider,
      Provider<CardTypeEntityDao> cardTypeEntityDaoProvider) {
    this.childApiProvider = childApiProvider;
    this.uploadApiProvider = uploadApiProvider;
    this.cardTypeEntityDaoProvider = cardTypeEntityDaoProvider;
  }

  @Override
  public AddOrEditChildInfoPresenter get() {
    return newInstance(childApiProvider.get(), uploadApiProvider.get(), cardTypeEntityDaoProvider.get());
  }

  /**
   * Static entry for wiring the factory with its three providers.
   */
  public static AddOrEditChildInfoPresenter_Factory create(Provider<ChildApi> childApiProvider,
      Provider<UploadApi> uploadApiProvider,
      Provider<CardTypeEntityDao> cardTypeEntityDaoProvider) {
    return new AddOrEditChildInfoPresenter_Factory(childApiProvider, uploadApiProvider, cardTypeEntityDaoProvider);
  }

  /**
   * Builds a presenter directly from ready-made dependencies, bypassing the providers.
   */
  public static AddOrEditChildInfoPresenter newInstance(ChildApi childApi, UploadApi uploadApi,
      CardTypeEntityDao cardTypeEntityDao) {
    return new AddOrEditChildInfoPresenter(childApi, uploadApi, cardTypeEntityDao);
  }
}
