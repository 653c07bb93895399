/*
 * Dagger factory for CourseApi: create wraps an ApiModule and a Retrofit provider, and each get
 * passes a freshly obtained Retrofit to ApiModule.courseApi through the static provideCourseApi.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.course.CourseApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CourseApiFactory implements Factory<CourseApi> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;
  public CourseApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CourseApi get() {
    return provideCourseApi(module, retrofitProvider.get());
  }

  public static CourseApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CourseApiFactory(module, retrofitProvider);
  }

  public static CourseApi provideCourseApi(ApiModule instance, Retrofit retrofit) {
    // A null from courseApi makes checkNotNull throw a NullPointerException with this message
    // instead of returning null.
    return Preconditions.checkNotNull(instance.courseApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
