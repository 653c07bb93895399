/*
 * Bridges TeacherApi into injection. Each get() pulls a Retrofit from the provider and passes it
 * to ApiModule.teacherApi, and the factory keeps no instance between calls.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.teacher.TeacherApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TeacherApiFactory implements Factory<TeacherApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TeacherApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TeacherApi get() {
    return proxyTeacherApi(module, retrofitProvider.get());
  }

  public static TeacherApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new TeacherApiFactory(module, retrofitProvider);
  }

  /**
   * Runs the module method and checks its result. A null return becomes a NullPointerException
   * carrying the message shown, so injected fields never hold null.
   */
  public static TeacherApi proxyTeacherApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.teacherApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
