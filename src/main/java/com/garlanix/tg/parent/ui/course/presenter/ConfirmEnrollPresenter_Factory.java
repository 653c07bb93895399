/*
 * Builds ConfirmEnrollPresenter instances for Dagger. Each get() pulls a CourseApi and a WalletApi
 * from the providers and calls the injecting constructor. It then lets the members injector fill
 * any injected fields on the new object before returning it. The static create method wires the
 * three dependencies into a factory.
 */
package com.garlanix.tg.parent.ui.course.presenter;

import com.garlanix.tg.parent.api.course.CourseApi;
import com.garlanix.tg.parent.api.mine.wallet.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConfirmEnrollPresenter_Factory implements Factory<ConfirmEnrollPresenter> {
  private final MembersInjector<ConfirmEnrollPresenter> confirmEnrollPresenterMembersInjector;
  private final Provider<CourseApi> mCourseApiProvider;
  private final Provider<WalletApi> mWalletAptProvider;

  public ConfirmEnrollPresenter_Factory(
      MembersInjector<ConfirmEnrollPresenter> confirmEnrollPresenterMembersInjector,
      Provider<CourseApi> mCourseApiProvider, Provider<WalletApi> mWalletAptProvider) {
    // These asserts only fire when the JVM runs with assertions enabled, so in normal runs a null
    // provider would surface later, inside get().
    assert confirmEnrollPresenterMembersInjector != null;
    this.confirmEnrollPresenterMembersInjector = confirmEnrollPresenterMembersInjector;
    assert mCourseApiProvider != null;
    this.mCourseApiProvider = mCourseApiProvider;
    assert mWalletAptProvider != null;
    this.mWalletAptProvider = mWalletAptProvider;
  }

  @Override
  public ConfirmEnrollPresenter get() {
    // Construction happens first and field injection second, so fields set by the injector are not
    // yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        confirmEnrollPresenterMembersInjector,
        new ConfirmEnrollPresenter(mCourseApiProvider.get(), mWalletAptProvider.get()));
  }

  public static Factory<ConfirmEnrollPresenter> create(
      MembersInjector<ConfirmEnrollPresenter> confirmEnrollPresenterMembersInjector,
      Provider<CourseApi> mCourseApiProvider,
      Provider<WalletApi> mWalletAptProvider) {
    return new ConfirmEnrollPresenter_Factory(
        confirmEnrollPresenterMembersInjector, mCourseApiProvider, mWalletAptProvider);
  }
}
