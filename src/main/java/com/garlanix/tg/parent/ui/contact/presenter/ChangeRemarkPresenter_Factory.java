/*
 * Supplies ChangeRemarkPresenter instances for Dagger injection. get() asks the held Provider for
 * a ContactApi on every call and passes it to newInstance, so each call builds a new presenter.
 * create() is the static way to wrap a Provider in this factory.
 */
package com.garlanix.tg.parent.ui.contact.presenter;

import com.garlanix.tg.parent.api.contact.ContactApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeRemarkPresenter_Factory implements Factory<ChangeRemarkPresenter> {
  private final Provider<ContactApi> contactApiProvider;

  public ChangeRemarkPresenter_Factory(Provider<ContactApi> contactApiProvider) {
    this.contactApiProvider = contactApiProvider;
  }

  @Override
  public ChangeRemarkPresenter get() {
    return newInstance(contactApiProvider.get());
  }

  public static ChangeRemarkPresenter_Factory create(Provider<ContactApi> contactApiProvider) {
    return new ChangeRemarkPresenter_Factory(contactApiProvider);
  }

  public static ChangeRemarkPresenter newInstance(ContactApi contactApi) {
    return new ChangeRemarkPresenter(contactApi);
  }
}
