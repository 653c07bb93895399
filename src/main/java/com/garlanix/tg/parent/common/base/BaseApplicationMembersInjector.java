/*
 * Injects a ReLoginOperator into BaseApplication's package-private field, acting as a dagger
 * MembersInjector. injectMembers asks the Provider for a value on each call and passes it to the
 * static helper, which does a plain field assignment that works because both classes share a
 * package.
 */
package com.garlanix.tg.parent.common.base;

import com.garlanix.tg.parent.common.base.http.ReLoginOperator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseApplicationMembersInjector implements MembersInjector<BaseApplication> {
  private final Provider<ReLoginOperator> reLoginOperatorProvider;

  public BaseApplicationMembersInjector(Provider<ReLoginOperator> mReLoginOperatorProvider) {
    this.reLoginOperatorProvider = mReLoginOperatorProvider;
  }

  public static MembersInjector<BaseApplication> create(
      Provider<ReLoginOperator> mReLoginOperatorProvider) {
    return new BaseApplicationMembersInjector(mReLoginOperatorProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    injectReLoginOperator(instance, reLoginOperatorProvider.get());
  }

  public static void injectReLoginOperator(
      BaseApplication instance, ReLoginOperator mReLoginOperator) {
    instance.reLoginOperator = mReLoginOperator;
  }
}
