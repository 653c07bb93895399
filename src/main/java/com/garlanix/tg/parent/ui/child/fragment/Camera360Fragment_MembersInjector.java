/*
 * Dagger members injector for Camera360Fragment. It takes a Camera360Presenter from its provider
 * and stores it in the fragment through StoreMVPFragment_MembersInjector.injectMPresenter.
 */
package com.garlanix.tg.parent.ui.child.fragment;

import com.garlanix.tg.parent.ui.child.presenter.Camera360Presenter;
import com.garlanix.tg.parent.ui.store.fragment.StoreMVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Camera360Fragment_MembersInjector implements MembersInjector<Camera360Fragment> {
  private final Provider<Camera360Presenter> mPresenterProvider;

  public Camera360Fragment_MembersInjector(Provider<Camera360Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Camera360Fragment> create(
      Provider<Camera360Presenter> mPresenterProvider) {
    return new Camera360Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Camera360Fragment instance) {
    // The provider is queried on each injection, so scoping decides whether instances are shared.
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
