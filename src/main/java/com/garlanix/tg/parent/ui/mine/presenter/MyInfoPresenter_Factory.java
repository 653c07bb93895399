/*
 * Builds MyInfoPresenter instances for Dagger from four providers, one per constructor argument.
 * get() asks every provider for a value on each call, so whether presenters share a login manager
 * or APIs depends only on how those providers are scoped. create wraps the providers in a new
 * factory, while newInstance skips providers and calls the constructor with ready values.
 */
package com.garlanix.tg.parent.ui.mine.presenter;

import com.garlanix.tg.parent.api.mine.MyInfoApi;
import com.garlanix.tg.parent.api.mine.RealnameVerifyApi;
import com.garlanix.tg.parent.api.upload.UploadApi;
import com.garlanix.tg.parent.model.user.UserLoginManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyInfoPresenter_Factory implements Factory<MyInfoPresenter> {
  private final Provider<UserLoginManager> loginManagerProvider;

  private final Provider<MyInfoApi> myInfoApiProvider;

  private final Provider<UploadApi> uploadApiProvider;

  private final Provider<RealnameVerifyApi> mRealnameVerifyApiProvider;

  public MyInfoPresenter_Factory(
      Provider<UserLoginManager> loginManagerProvider,
      Provider<MyInfoApi> myInfoApiProvider,
      Provider<UploadApi> uploadApiProvider,
      Provider<RealnameVerifyApi> mRealnameVerifyApiProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.myInfoApiProvider = myInfoApiProvider;
    this.uploadApiProvider = uploadApiProvider;
    this.mRealnameVerifyApiProvider = mRealnameVerifyApiProvider;
  }

  @Override
  public MyInfoPresenter get() {
    // The argument order must match the constructor: login manager, info API, upload API,
    // real-name API.
    return new MyInfoPresenter(
        loginManagerProvider.get(),
        myInfoApiProvider.get(),
        uploadApiProvider.get(),
        mRealnameVerifyApiProvider.get());
  }

  public static MyInfoPresenter_Factory create(
      Provider<UserLoginManager> loginManagerProvider,
      Provider<MyInfoApi> myInfoApiProvider,
      Provider<UploadApi> uploadApiProvider,
      Provider<RealnameVerifyApi> mRealnameVerifyApiProvider) {
    return new MyInfoPresenter_Factory(
        loginManagerProvider,
        myInfoApiProvider,
        uploadApiProvider,
        mRealnameVerifyApiProvider);
  }

  public static MyInfoPresenter newInstance(
      UserLoginManager loginManager,
      MyInfoApi myInfoApi,
      UploadApi uploadApi,
      RealnameVerifyApi realnameVerifyApi) {
    return new MyInfoPresenter(loginManager, myInfoApi, uploadApi, realnameVerifyApi);
  }
}
