/*
 * Supplies HomeWorkDetailListPresenter instances for Dagger injection. Each call to get() takes a
 * fresh WorkApi from the provider and builds a new presenter. create returns a factory around a
 * given provider, and newInstance skips the provider and constructs the presenter from the WorkApi
 * it receives.
 */
package com.garlanix.tg.parent.ui.work.presenter;

import com.garlanix.tg.parent.api.work.WorkApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeWorkDetailListPresenter_Factory implements Factory<HomeWorkDetailListPresenter> {
  private final Provider<WorkApi> workApiProvider;

  public HomeWorkDetailListPresenter_Factory(Provider<WorkApi> workApiProvider) {  
    this.workApiProvider = workApiProvider;
  }

  @Override
  public HomeWorkDetailListPresenter get() {  
    return new HomeWorkDetailListPresenter(workApiProvider.get());
  }

  public static HomeWorkDetailListPresenter_Factory create(Provider<WorkApi> workApiProvider) {  
    return new HomeWorkDetailListPresenter_Factory(workApiProvider);
  }

  public static HomeWorkDetailListPresenter newInstance(WorkApi workApi) {  
    return new HomeWorkDetailListPresenter(workApi);
  }
}
