/*
 * Dagger factory for PhoneContactsPresenter. Because the presenter has no dependencies, create
 * returns one shared factory, while get and newInstance each build a new presenter.
 */
package com.garlanix.tg.parent.ui.mine.presenter;

import dagger.internal.Factory;

public final class PhoneContactsPresenter_Factory implements Factory<PhoneContactsPresenter> {
  private static final PhoneContactsPresenter_Factory INSTANCE = new PhoneContactsPresenter_Factory();

  @Override
  public PhoneContactsPresenter get() {
    return new PhoneContactsPresenter();
  }

  public static PhoneContactsPresenter_Factory create() {
    return INSTANCE;
  }

  public static PhoneContactsPresenter newInstance() {
    return new PhoneContactsPresenter();
  }
}
