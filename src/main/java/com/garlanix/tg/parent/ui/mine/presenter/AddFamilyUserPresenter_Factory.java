/*
 * Dagger factory for AddFamilyUserPresenter: it holds providers for both APIs and asks each one
 * for a value whenever it builds a presenter. create wraps the providers, and newInstance builds a
 * presenter from ready instances.
 */
package com.garlanix.tg.parent.ui.mine.presenter;

import com.garlanix.tg.parent.api.mine.FamilyUserApi;
import com.garlanix.tg.parent.api.upload.UploadApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddFamilyUserPresenter_Factory implements Factory<AddFamilyUserPresenter> {
  private final Provider<FamilyUserApi> familyUserApiProvider;

  private final Provider<UploadApi> uploadApiProvider;

  public AddFamilyUserPresenter_Factory(Provider<FamilyUserApi> familyUserApiProvider,
      Provider<UploadApi> uploadApiProvider) {
    this.familyUserApiProvider = familyUserApiProvider;
    this.uploadApiProvider = uploadApiProvider;
  }

  @Override
  public AddFamilyUserPresenter get() {
    // Every get builds a new presenter, and each one draws from both providers at that moment.
    return new AddFamilyUserPresenter(familyUserApiProvider.get(), uploadApiProvider.get());
  }

  public static AddFamilyUserPresenter_Factory create(Provider<FamilyUserApi> familyUserApiProvider,
      Provider<UploadApi> uploadApiProvider) {
    return new AddFamilyUserPresenter_Factory(familyUserApiProvider, uploadApiProvider);
  }

  /**
   * Bypasses the providers; the caller supplies both APIs directly.
   */
  public static AddFamilyUserPresenter newInstance(FamilyUserApi familyUserApi, UploadApi uploadApi) {
    return new AddFamilyUserPresenter(familyUserApi, uploadApi);
  }
}
