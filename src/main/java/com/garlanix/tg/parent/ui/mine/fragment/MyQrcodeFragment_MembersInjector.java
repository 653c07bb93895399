/*
 * Dagger member injector for MyQrcodeFragment: injectMembers assigns the provider's
 * MyQrcodePresenter to the fragment's mPresenter and throws NullPointerException if the fragment
 * reference is null.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import com.garlanix.tg.parent.ui.mine.presenter.MyQrcodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyQrcodeFragment_MembersInjector
    implements MembersInjector<MyQrcodeFragment> {
  private final Provider<MyQrcodePresenter> mPresenterProvider;

  public MyQrcodeFragment_MembersInjector(Provider<MyQrcodePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyQrcodeFragment> create(
      Provider<MyQrcodePresenter> mPresenterProvider) {
    return new MyQrcodeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyQrcodeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter set here is the one that later delivers data to setEntInfo.
    instance.mPresenter = mPresenterProvider.get();
  }
}
