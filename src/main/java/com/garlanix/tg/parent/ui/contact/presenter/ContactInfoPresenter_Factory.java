/*
 * Supplies ContactInfoPresenter instances for Dagger injection. get() asks the held Provider for a
 * ContactApi on every call and passes it to newInstance, so each call yields a new presenter.
 * create() is the static way to wrap a Provider in this factory.
 */
package com.garlanix.tg.parent.ui.contact.presenter;

import com.garlanix.tg.parent.api.contact.ContactApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactInfoPresenter_Factory implements Factory<ContactInfoPresenter> {
  private final Provider<ContactApi> contactApiProvider;

  public ContactInfoPresenter_Factory(Provider<ContactApi> contactApiProvider) {
    this.contactApiProvider = contactApiProvider;
  }

  @Override
  public ContactInfoPresenter get() {
    return newInstance(contactApiProvider.get());
  }

  public static ContactInfoPresenter_Factory create(Provider<ContactApi> contactApiProvider) {
    return new ContactInfoPresenter_Factory(contactApiProvider);
  }

  public static ContactInfoPresenter newInstance(ContactApi contactApi) {
    return new ContactInfoPresenter(contactApi);
  }
}
