/*
 * Dagger factory for SchoolDetailPresenter. Each get call asks schoolApiProvider for a SchoolApi
 * and builds a new presenter through newInstance, so calls share no presenter. create only wraps
 * the provider, and newInstance builds a presenter straight from a SchoolApi the caller already
 * holds.
 */
package com.garlanix.tg.parent.ui.school.presenter;

import com.garlanix.tg.parent.api.school.SchoolApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolDetailPresenter_Factory implements Factory<SchoolDetailPresenter> {
  private final Provider<SchoolApi> schoolApiProvider;

  public SchoolDetailPresenter_Factory(Provider<SchoolApi> schoolApiProvider) {
    this.schoolApiProvider = schoolApiProvider;
  }

  @Override
  public SchoolDetailPresenter get() {
    return newInstance(schoolApiProvider.get());
  }

  public static SchoolDetailPresenter_Factory create(Provider<SchoolApi> schoolApiProvider) {
    return new SchoolDetailPresenter_Factory(schoolApiProvider);
  }

  public static SchoolDetailPresenter newInstance(SchoolApi schoolApi) {
    return new SchoolDetailPresenter(schoolApi);
  }
}
