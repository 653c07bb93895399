/*
 * Dagger factory for ReLoginOperator. get asks the provider for a LoginApi on every call, so each
 * call yields a new ReLoginOperator, while newInstance builds one from an api already at hand.
 */
package com.garlanix.tg.parent.common.base.http;

import com.garlanix.tg.parent.api.login.LoginApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReLoginOperator_Factory implements Factory<ReLoginOperator> {
  private final Provider<LoginApi> loginApiProvider;

  public ReLoginOperator_Factory(Provider<LoginApi> loginApiProvider) {
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public ReLoginOperator get() {
    return newInstance(loginApiProvider.get());
  }

  public static ReLoginOperator_Factory create(Provider<LoginApi> loginApiProvider) {
    return new ReLoginOperator_Factory(loginApiProvider);
  }

  public static ReLoginOperator newInstance(LoginApi loginApi) {
    return new ReLoginOperator(loginApi);
  }
}
