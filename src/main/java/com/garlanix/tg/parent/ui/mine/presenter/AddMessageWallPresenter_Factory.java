/*
 * Dagger factory for AddMessageWallPresenter: get builds a new presenter from the MessageWallApi
 * provider each time, and create and newInstance are its static entry points.
 */
package com.garlanix.tg.parent.ui.mine.presenter;

import com.garlanix.tg.parent.api.messageWall.MessageWallApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddMessageWallPresenter_Factory implements Factory<AddMessageWallPresenter> {
  private final Provider<MessageWallApi> mMessageWallApiProvider;

  public AddMessageWallPresenter_Factory(Provider<MessageWallApi> mMessageWallApiProvider) {
    this.mMessageWallApiProvider = mMessageWallApiProvider;
  }

  @Override
  public AddMessageWallPresenter get() {
    // A new presenter on every call, so none are shared between requests.
    return new AddMessageWallPresenter(mMessageWallApiProvider.get());
  }

  public static AddMessageWallPresenter_Factory create(
      Provider<MessageWallApi> mMessageWallApiProvider) {
    return new AddMessageWallPresenter_Factory(mMessageWallApiProvider);
  }

  public static AddMessageWallPresenter newInstance(
      MessageWallApi mMessageWallApi) {
    return new AddMessageWallPresenter(mMessageWallApi);
  }
}
