/*
 * Delivers ContactApi to injection sites. Every get() asks the provider for a Retrofit and passes
 * it to ApiModule.contactApi, which creates the service proxy.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.contact.ContactApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ContactApiFactory implements Factory<ContactApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ContactApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContactApi get() {
    return proxyContactApi(module, retrofitProvider.get());
  }

  public static ContactApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ContactApiFactory(module, retrofitProvider);
  }

  /**
   * Guards the module call. A null result becomes a NullPointerException carrying the message
   * shown, so callers never receive null.
   */
  public static ContactApi proxyContactApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.contactApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
