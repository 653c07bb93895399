/*
 * Supplies ContactListPresenter instances for Dagger injection. get() asks the held Provider for a
 * ContactApi on every call and passes it to newInstance, so each call builds a new presenter.
 * create() is the static way to wrap a Provider in this factory.
 */
package com.garlanix.tg.parent.ui.contact.presenter;

import com.garlanix.tg.parent.api.contact.ContactApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactListPresenter_Factory implements Factory<ContactListPresenter> {
  private final Provider<ContactApi> contactApiProvider;

  public ContactListPresenter_Factory(Provider<ContactApi> contactApiProvider) {
    this.contactApiProvider = contactApiProvider;
  }

  @Override
  public ContactListPresenter get() {
    return newInstance(contactApiProvider.get());
  }

  public static ContactListPresenter_Factory create(Provider<ContactApi> contactApiProvider) {
    return new ContactListPresenter_Factory(contactApiProvider);
  }

  public static ContactListPresenter newInstance(ContactApi contactApi) {
    return new ContactListPresenter(contactApi);
  }
}
