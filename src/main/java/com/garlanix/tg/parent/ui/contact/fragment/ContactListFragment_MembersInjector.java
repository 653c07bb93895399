/*
 * Dagger members injector that fills a ContactListFragment's presenter field from a provider. On
 * each injectMembers call it asks the provider for a presenter. It then stores that presenter
 * through StoreMVPFragment_MembersInjector.injectMPresenter, so the field is written by that
 * shared helper and not by this class.
 */
package com.garlanix.tg.parent.ui.contact.fragment;

import com.garlanix.tg.parent.ui.contact.presenter.ContactListPresenter;
import com.garlanix.tg.parent.ui.store.fragment.StoreMVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactListFragment_MembersInjector
    implements MembersInjector<ContactListFragment> {
  private final Provider<ContactListPresenter> mPresenterProvider;

  public ContactListFragment_MembersInjector(Provider<ContactListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContactListFragment> create(
      Provider<ContactListPresenter> mPresenterProvider) {
    return new ContactListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContactListFragment instance) {
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
