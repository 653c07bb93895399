/*
 * Gives a ContactInfoActivity its presenter. create wraps a provider, and each injectMembers call
 * takes one presenter from it and sets it on the activity through PresenterInjector.
 */
package com.garlanix.tg.parent.ui.contact.activity;

import com.garlanix.tg.parent.common.base.activity.PresenterInjector;
import com.garlanix.tg.parent.ui.contact.presenter.ContactInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactInfoActivity_MembersInjector implements MembersInjector<ContactInfoActivity> {
  private final Provider<ContactInfoPresenter> mPresenterProvider;

  public ContactInfoActivity_MembersInjector(Provider<ContactInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContactInfoActivity> create(
      Provider<ContactInfoPresenter> mPresenterProvider) {
    return new ContactInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContactInfoActivity instance) {
    // The provider decides whether repeated injections share one presenter instance.
    PresenterInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
