/*
 * Builds SecureBagBuyPresenter for Dagger from a Provider of SecureBagApi. get() asks the provider
 * for an API on each call and returns a new presenter, newInstance builds one from a given API,
 * and create wraps a provider in a new factory.
 */
package com.garlanix.tg.parent.ui.securebag.presenter;

import com.garlanix.tg.parent.api.securebag.SecureBagApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SecureBagBuyPresenter_Factory implements Factory<SecureBagBuyPresenter> {
  private final Provider<SecureBagApi> secureBagApiProvider;

  public SecureBagBuyPresenter_Factory(Provider<SecureBagApi> secureBagApiProvider) {
    this.secureBagApiProvider = secureBagApiProvider;
  }

  @Override
  public SecureBagBuyPresenter get() {
    return newInstance(secureBagApiProvider.get());
  }

  public static SecureBagBuyPresenter_Factory create(
      Provider<SecureBagApi> secureBagApiProvider) {
    return new SecureBagBuyPresenter_Factory(secureBagApiProvider);
  }

  public static SecureBagBuyPresenter newInstance(SecureBagApi secureBagApi) {
    return new SecureBagBuyPresenter(secureBagApi);
  }
}
