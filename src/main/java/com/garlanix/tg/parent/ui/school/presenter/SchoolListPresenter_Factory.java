/*
 * Dagger factory for SchoolListPresenter. Each get call asks schoolApiProvider for a SchoolApi and
 * builds a new presenter through newInstance. create only wraps the provider, and no instance is
 * kept between calls.
 */
package com.garlanix.tg.parent.ui.school.presenter;

import com.garlanix.tg.parent.api.school.SchoolApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolListPresenter_Factory implements Factory<SchoolListPresenter> {
  /**
   * The provider is read on each get call, not when the factory is built, so the SchoolApi is
   * fetched again each time a presenter is made.
   */
  private final Provider<SchoolApi> schoolApiProvider;

  public SchoolListPresenter_Factory(Provider<SchoolApi> schoolApiProvider) {
    this.schoolApiProvider = schoolApiProvider;
  }

  @Override
  public SchoolListPresenter get() {
    return newInstance(schoolApiProvider.get());
  }

  public static SchoolListPresenter_Factory create(Provider<SchoolApi> schoolApiProvider) {
    return new SchoolListPresenter_Factory(schoolApiProvider);
  }

  public static SchoolListPresenter newInstance(SchoolApi schoolApi) {
    return new SchoolListPresenter(schoolApi);
  }
}
