/*
 * Dagger factory for PayManagerPresenter. get() builds a new presenter from the provider's current
 * real-name API each time, create wraps a provider, and newInstance calls the constructor
 * directly.
 */
package com.garlanix.tg.parent.ui.mine.presenter;

import com.garlanix.tg.parent.api.mine.RealnameVerifyApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayManagerPresenter_Factory implements Factory<PayManagerPresenter> {
  private final Provider<RealnameVerifyApi> mRealnameVerifyApiProvider;

  public PayManagerPresenter_Factory(Provider<RealnameVerifyApi> mRealnameVerifyApiProvider) {
    this.mRealnameVerifyApiProvider = mRealnameVerifyApiProvider;
  }

  @Override
  public PayManagerPresenter get() {
    // A new presenter on every call; nothing is cached here.
    return new PayManagerPresenter(mRealnameVerifyApiProvider.get());
  }

  public static PayManagerPresenter_Factory create(
      Provider<RealnameVerifyApi> mRealnameVerifyApiProvider) {
    return new PayManagerPresenter_Factory(mRealnameVerifyApiProvider);
  }

  public static PayManagerPresenter newInstance(RealnameVerifyApi realnameVerifyApi) {
    return new PayManagerPresenter(realnameVerifyApi);
  }
}
