/*
 * Factory that supplies SettingPresenter instances to the Dagger injector from a SettingApi
 * provider and an AppVersionApi provider. Each get reads both providers afresh and builds a new
 * presenter through newInstance, while create only stores the providers.
 */
package com.garlanix.tg.parent.ui.setting.presenter;

import com.garlanix.tg.parent.api.app.AppVersionApi;
import com.garlanix.tg.parent.api.setting.SettingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final Provider<SettingApi> settingApiProvider;

  private final Provider<AppVersionApi> mAppVersionApiProvider;

  public SettingPresenter_Factory(
      Provider<SettingApi> settingApiProvider,
      Provider<AppVersionApi> mAppVersionApiProvider) {
    this.settingApiProvider = settingApiProvider;
    this.mAppVersionApiProvider = mAppVersionApiProvider;
  }

  @Override
  public SettingPresenter get() {
    return newInstance(settingApiProvider.get(), mAppVersionApiProvider.get());
  }

  public static SettingPresenter_Factory create(
      Provider<SettingApi> settingApiProvider,Provider<AppVersionApi> mAppVersionApiProvider) {
    return new SettingPresenter_Factory(settingApiProvider,mAppVersionApiProvider);
  }

  /**
   * Builds a presenter directly from ready instances, with no providers involved.
   */
  public static SettingPresenter newInstance(SettingApi settingApi,AppVersionApi  mAppVersionApi) {
    return new SettingPresenter(settingApi,mAppVersionApi);
  }
}
