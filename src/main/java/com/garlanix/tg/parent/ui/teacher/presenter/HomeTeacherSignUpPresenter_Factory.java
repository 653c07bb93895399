/*
 * Supplies HomeTeacherSignUpPresenter to dependency injection by holding one Provider for each
 * constructor argument. Each get() call pulls a TeacherApi and then a ChildApi from their
 * providers and builds a new presenter through newInstance. newInstance can also be called
 * directly with instances that are already built.
 */
package com.garlanix.tg.parent.ui.teacher.presenter;

import com.garlanix.tg.parent.api.child.ChildApi;
import com.garlanix.tg.parent.api.teacher.TeacherApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeTeacherSignUpPresenter_Factory implements Factory<HomeTeacherSignUpPresenter> {
  private final Provider<TeacherApi> teacherApiProvider;

  private final Provider<ChildApi> childApiProvider;

  public HomeTeacherSignUpPresenter_Factory(
      Provider<TeacherApi> teacherApiProvider, Provider<ChildApi> childApiProvider) {
    this.teacherApiProvider = teacherApiProvider;
    this.childApiProvider = childApiProvider;
  }

  public static HomeTeacherSignUpPresenter_Factory create(
      Provider<TeacherApi> teacherApiProvider, Provider<ChildApi> childApiProvider) {
    return new HomeTeacherSignUpPresenter_Factory(teacherApiProvider, childApiProvider);
  }

  /**
   * The argument order matches the presenter constructor: the teacher API comes first and the
   * child API second.
   */
  public static HomeTeacherSignUpPresenter newInstance(TeacherApi api, ChildApi childApi) {
    return new HomeTeacherSignUpPresenter(api, childApi);
  }

  @Override
  public HomeTeacherSignUpPresenter get() {
    return newInstance(teacherApiProvider.get(), childApiProvider.get());
  }
}
