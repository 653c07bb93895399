/*
 * Sets a StoreMVPFragment's presenter from a Dagger Provider: create wraps the provider, and each
 * injectMembers call asks it for a presenter and stores it through the static injectMPresenter,
 * which subclass injectors can also call.
 */
package com.garlanix.tg.parent.ui.store.fragment;

import com.garlanix.tg.parent.common.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for StoreMVPFragment; its static setter is shared by subclass injectors.
 */
public final class StoreMVPFragment_MembersInjector<T extends BasePresenter>
    implements MembersInjector<StoreMVPFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public StoreMVPFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<StoreMVPFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new StoreMVPFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreMVPFragment<T> instance) {
    // Provider.get runs on every injection, so whether two fragments share one presenter depends
    // on how the provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BasePresenter> void injectMPresenter(
      StoreMVPFragment<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
