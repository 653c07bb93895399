/*
 * Builds FamilyTeacherPresenter instances for dependency injection: create stores a Provider of
 * TeacherApi, and each get() call asks that provider for an API and passes it to newInstance,
 * which yields a new presenter every time.
 */
package com.garlanix.tg.parent.ui.teacher.presenter;

import com.garlanix.tg.parent.api.teacher.TeacherApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FamilyTeacherPresenter_Factory implements Factory<FamilyTeacherPresenter> {
  private final Provider<TeacherApi> teacherApiProvider;

  public FamilyTeacherPresenter_Factory(Provider<TeacherApi> teacherApiProvider) {
    this.teacherApiProvider = teacherApiProvider;
  }

  public static FamilyTeacherPresenter_Factory create(Provider<TeacherApi> teacherApiProvider) {
    return new FamilyTeacherPresenter_Factory(teacherApiProvider);
  }

  public static FamilyTeacherPresenter newInstance(TeacherApi api) {
    return new FamilyTeacherPresenter(api);
  }

  @Override
  public FamilyTeacherPresenter get() {
    return newInstance(teacherApiProvider.get());
  }
}
