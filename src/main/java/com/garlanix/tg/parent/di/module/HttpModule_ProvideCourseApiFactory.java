/*
 * Supplies CourseApi for injection by forwarding the Retrofit from its provider to
 * HttpModule.provideCourseApi on each get.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.course.CourseApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideCourseApiFactory implements Factory<CourseApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideCourseApiFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    // These checks apply only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CourseApi get() {
    // A null CourseApi from the module ends in NullPointerException rather than being injected.
    return Preconditions.checkNotNull(
        module.provideCourseApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CourseApi> create(HttpModule module, Provider<Retrofit> retrofitProvider) {
    // Each call returns a new factory over the given module and provider.
    return new HttpModule_ProvideCourseApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideCourseApi(Retrofit)}. */
  public static CourseApi proxyProvideCourseApi(HttpModule instance, Retrofit retrofit) {
    // There is no provider lookup or null check on this direct path.
    return instance.provideCourseApi(retrofit);
  }
}
