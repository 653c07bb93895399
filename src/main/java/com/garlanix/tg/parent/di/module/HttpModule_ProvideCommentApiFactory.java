/*
 * Supplies CommentApi for injection; get asks its provider for a Retrofit and hands it to
 * HttpModule.provideCommentApi.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.comment.CommentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideCommentApiFactory
    implements Factory<CommentApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideCommentApiFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    // Runs only with assertions enabled, so without them nulls are stored without complaint.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommentApi get() {
    // The provider is consulted on each call, and a null CommentApi is converted into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCommentApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentApi> create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideCommentApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideCommentApi(Retrofit)}. */
  public static CommentApi proxyProvideCommentApi(HttpModule instance, Retrofit retrofit) {
    // Calls the module method as is, without the provider or a null check.
    return instance.provideCommentApi(retrofit);
  }
}
