/*
 * Supplies SelectChildDialog's presenter through dependency injection. Each injectMembers call
 * takes a presenter from the provider and passes it to the base dialog's presenter injection, and
 * the dialog starts this from initInject through its dialog component.
 */
package com.garlanix.tg.parent.ui.mooc.dialog;

import com.garlanix.tg.parent.common.base.dialog.BaseMVPDialogMembersInjector;
import com.garlanix.tg.parent.ui.child.presenter.ChildListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectChildDialog_MembersInjector
    implements MembersInjector<SelectChildDialog> {
  private final Provider<ChildListPresenter> mPresenterProvider;

  public SelectChildDialog_MembersInjector(Provider<ChildListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectChildDialog> create(
      Provider<ChildListPresenter> mPresenterProvider) {
    return new SelectChildDialog_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectChildDialog instance) {
    // The provider is queried on every injection, so how many presenter instances exist depends on
    // how the provider is bound.
    BaseMVPDialogMembersInjector.injectPresenter(instance, mPresenterProvider.get());
  }
}
