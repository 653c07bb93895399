/*
 * Supplies InvoiceFragment with its presenter. create wraps a Provider, and injectMembers stores
 * provider.get() in mPresenter, so injection must happen before the fragment uses mPresenter, for
 * example in payInvoice.
 */
package com.garlanix.tg.parent.ui.course.fragment;

import com.garlanix.tg.parent.ui.course.presenter.ConfirmEnrollPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceFragment_MembersInjector implements MembersInjector<InvoiceFragment> {
  private final Provider<ConfirmEnrollPresenter> mPresenterProvider;

  public InvoiceFragment_MembersInjector(Provider<ConfirmEnrollPresenter> mPresenterProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider surfaces later,
    // as a NullPointerException in injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InvoiceFragment> create(
      Provider<ConfirmEnrollPresenter> mPresenterProvider) {
    return new InvoiceFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InvoiceFragment instance) {
    // A null fragment fails immediately with a clear message instead of being skipped silently.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
