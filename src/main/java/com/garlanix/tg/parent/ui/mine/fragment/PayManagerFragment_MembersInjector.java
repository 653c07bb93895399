/*
 * Dagger members injector for PayManagerFragment: each injectMembers call takes a
 * PayManagerPresenter from its provider and sets it through the shared MVPFragment injector. It
 * must run before initEventAndData calls mPresenter.getIdCardInfo.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import com.garlanix.tg.parent.common.base.fragment.MVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.mine.presenter.PayManagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayManagerFragment_MembersInjector implements MembersInjector<PayManagerFragment> {
  private final Provider<PayManagerPresenter> mPresenterProvider;

  public PayManagerFragment_MembersInjector(Provider<PayManagerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayManagerFragment> create(
      Provider<PayManagerPresenter> mPresenterProvider) {
    return new PayManagerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayManagerFragment instance) {
    // get() runs once per injected fragment; any sharing of presenters depends on the provider's
    // scope.
    MVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
