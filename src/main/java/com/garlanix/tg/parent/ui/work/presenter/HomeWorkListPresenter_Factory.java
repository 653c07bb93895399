/*
 * Supplies HomeWorkListPresenter instances for Dagger injection from a Provider of WorkApi. Each
 * call to get() builds a new presenter around the WorkApi the provider returns. create wraps a
 * provider in a new factory, and newInstance constructs a presenter from a WorkApi directly.
 */
package com.garlanix.tg.parent.ui.work.presenter;

import com.garlanix.tg.parent.api.work.WorkApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeWorkListPresenter_Factory implements Factory<HomeWorkListPresenter> {
  private final Provider<WorkApi> workApiProvider;

  public HomeWorkListPresenter_Factory(Provider<WorkApi> workApiProvider) {  
    this.workApiProvider = workApiProvider;
  }

  @Override
  public HomeWorkListPresenter get() {  
    return new HomeWorkListPresenter(workApiProvider.get());
  }

  public static HomeWorkListPresenter_Factory create(Provider<WorkApi> workApiProvider) {  
    return new HomeWorkListPresenter_Factory(workApiProvider);
  }

  public static HomeWorkListPresenter newInstance(WorkApi workApi) {  
    return new HomeWorkListPresenter(workApi);
  }
}
