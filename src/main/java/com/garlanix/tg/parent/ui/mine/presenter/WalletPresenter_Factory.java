/*
 * Dagger factory for WalletPresenter. Each get() pulls a fresh value from the three API providers,
 * constructs a new presenter, and then runs it through the members injector. create is the static
 * entry point that wraps the four dependencies in a factory.
 */
package com.garlanix.tg.parent.ui.mine.presenter;

import com.garlanix.tg.parent.api.mine.RealnameVerifyApi;
import com.garlanix.tg.parent.api.mine.wallet.BillListApi;
import com.garlanix.tg.parent.api.mine.wallet.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WalletPresenter_Factory implements Factory<WalletPresenter> {
  private final MembersInjector<WalletPresenter> walletPresenterMembersInjector;

  private final Provider<WalletApi> walletApiProvider;

  private final Provider<BillListApi> billListApiProvider;

  private final Provider<RealnameVerifyApi> mRealnameVerifyApiProvider;

  public WalletPresenter_Factory(
      MembersInjector<WalletPresenter> walletPresenterMembersInjector,
      Provider<WalletApi> walletApiProvider,
      Provider<BillListApi> billListApiProvider,
      Provider<RealnameVerifyApi> mRealnameVerifyApiProvider) {
    // Java assert is checked only when assertions are enabled. Otherwise a null injector or
    // provider is stored as is and fails later, in get().
    assert walletPresenterMembersInjector != null;
    this.walletPresenterMembersInjector = walletPresenterMembersInjector;
    assert walletApiProvider != null;
    this.walletApiProvider = walletApiProvider;
    assert billListApiProvider != null;
    this.billListApiProvider = billListApiProvider;
    assert mRealnameVerifyApiProvider != null;
    this.mRealnameVerifyApiProvider = mRealnameVerifyApiProvider;
  }

  @Override
  public WalletPresenter get() {
    // No instance is cached here, so each call yields a separate presenter. Its dependencies are
    // whatever the providers return on that call.
    return MembersInjectors.injectMembers(
        walletPresenterMembersInjector,
        new WalletPresenter(
            walletApiProvider.get(), billListApiProvider.get(), mRealnameVerifyApiProvider.get()));
  }

  /**
   * This is the same as calling the constructor, but it is typed as the Factory interface.
   */
  public static Factory<WalletPresenter> create(
      MembersInjector<WalletPresenter> walletPresenterMembersInjector,
      Provider<WalletApi> walletApiProvider,
      Provider<BillListApi> billListApiProvider,
      Provider<RealnameVerifyApi> mRealnameVerifyApiProvider) {
    return new WalletPresenter_Factory(
        walletPresenterMembersInjector,
        walletApiProvider,
        billListApiProvider,
        mRealnameVerifyApiProvider);
  }
}
