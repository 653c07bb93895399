/*
 * Dagger members injector that sets an EditHomeworkFragment's presenter through
 * MVPFragmentMembersInjector, taking the presenter from the Provider it is built with.
 */
package com.garlanix.tg.parent.ui.work.fragment;

import com.garlanix.tg.parent.common.base.fragment.MVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.work.presenter.EditHomeworkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditHomeworkFragment_MembersInjector
    implements MembersInjector<EditHomeworkFragment> {
  private final Provider<EditHomeworkPresenter> mPresenterProvider;

  public EditHomeworkFragment_MembersInjector(
      Provider<EditHomeworkPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditHomeworkFragment> create(
      Provider<EditHomeworkPresenter> mPresenterProvider) {
    return new EditHomeworkFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditHomeworkFragment instance) {
    // A presenter is requested from the provider on every injectMembers call. Whether that is a
    // new instance depends on the provider's scope.
    MVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
