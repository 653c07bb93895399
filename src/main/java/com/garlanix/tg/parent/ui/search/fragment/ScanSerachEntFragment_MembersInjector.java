/*
 * Dagger members injector that fills the fragment's mPresenter from a provider. create wraps the
 * provider, and each injectMembers call rejects a null fragment, then assigns whatever presenter
 * the provider returns.
 */
package com.garlanix.tg.parent.ui.search.fragment;

import com.garlanix.tg.parent.ui.search.presenter.ScanSearchEntPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanSerachEntFragment_MembersInjector implements MembersInjector<ScanSerachEntFragment> {
  private final Provider<ScanSearchEntPresenter> mPresenterProvider;

  public ScanSerachEntFragment_MembersInjector(Provider<ScanSearchEntPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScanSerachEntFragment> create(Provider<ScanSearchEntPresenter> mPresenterProvider) {
    return new ScanSerachEntFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScanSerachEntFragment instance) {
    // Fails with a clear message before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every call; whether that yields a new or shared presenter depends on
    // its binding.
    instance.mPresenter = mPresenterProvider.get();
  }
}
