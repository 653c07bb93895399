/*
 * Produces CommentApi for the dependency graph. Every get() requests a Retrofit from the provider
 * and lets ApiModule.commentApi build the service from it.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.comment.CommentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CommentApiFactory implements Factory<CommentApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CommentApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommentApi get() {
    return proxyCommentApi(module, retrofitProvider.get());
  }

  public static CommentApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new CommentApiFactory(module, retrofitProvider);
  }

  /**
   * The only call into the module for this type. checkNotNull turns a null result into a
   * NullPointerException with the message shown.
   */
  public static CommentApi proxyCommentApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.commentApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
