/*
 * Supplies EditHomeworkPresenter instances for Dagger injection from a Provider of WorkApi. Each
 * call to get() asks the provider for a WorkApi and builds a new presenter. create wraps a
 * provider in a new factory, and newInstance builds a presenter directly from a given WorkApi.
 */
package com.garlanix.tg.parent.ui.work.presenter;

import com.garlanix.tg.parent.api.work.WorkApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditHomeworkPresenter_Factory implements Factory<EditHomeworkPresenter> {
  private final Provider<WorkApi> workApiProvider;

  public EditHomeworkPresenter_Factory(Provider<WorkApi> workApiProvider) {  
    this.workApiProvider = workApiProvider;
  }

  @Override
  public EditHomeworkPresenter get() {  
    return new EditHomeworkPresenter(workApiProvider.get());
  }

  public static EditHomeworkPresenter_Factory create(Provider<WorkApi> workApiProvider) {  
    return new EditHomeworkPresenter_Factory(workApiProvider);
  }

  public static EditHomeworkPresenter newInstance(WorkApi workApi) {  
    return new EditHomeworkPresenter(workApi);
  }
}
