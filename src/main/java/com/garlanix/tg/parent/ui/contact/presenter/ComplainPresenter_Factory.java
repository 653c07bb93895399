/*
 * Supplies ComplainPresenter instances for Dagger injection. get() asks the held Provider for a
 * ContactApi on every call and hands it to newInstance, so each call builds a new presenter.
 * create() wraps a Provider in this factory.
 */
package com.garlanix.tg.parent.ui.contact.presenter;

import com.garlanix.tg.parent.api.contact.ContactApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplainPresenter_Factory implements Factory<ComplainPresenter> {
  private final Provider<ContactApi> contactApiProvider;

  public ComplainPresenter_Factory(Provider<ContactApi> contactApiProvider) {
    this.contactApiProvider = contactApiProvider;
  }

  @Override
  public ComplainPresenter get() {
    return newInstance(contactApiProvider.get());
  }

  public static ComplainPresenter_Factory create(Provider<ContactApi> contactApiProvider) {
    return new ComplainPresenter_Factory(contactApiProvider);
  }

  public static ComplainPresenter newInstance(ContactApi contactApi) {
    return new ComplainPresenter(contactApi);
  }
}
