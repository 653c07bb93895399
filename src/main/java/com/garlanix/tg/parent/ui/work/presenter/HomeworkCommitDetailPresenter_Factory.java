/*
 * Supplies HomeworkCommitDetailPresenter instances for Dagger injection. Each call to get()
 * requests a WorkApi from the stored provider and constructs a new presenter with it. create
 * builds a factory around a provider, and newInstance constructs a presenter straight from a given
 * WorkApi without any provider.
 */
package com.garlanix.tg.parent.ui.work.presenter;

import com.garlanix.tg.parent.api.work.WorkApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeworkCommitDetailPresenter_Factory implements Factory<HomeworkCommitDetailPresenter> {
  private final Provider<WorkApi> workApiProvider;

  public HomeworkCommitDetailPresenter_Factory(Provider<WorkApi> workApiProvider) {  
    this.workApiProvider = workApiProvider;
  }

  @Override
  public HomeworkCommitDetailPresenter get() {  
    return new HomeworkCommitDetailPresenter(workApiProvider.get());
  }

  public static HomeworkCommitDetailPresenter_Factory create(Provider<WorkApi> workApiProvider) {  
    return new HomeworkCommitDetailPresenter_Factory(workApiProvider);
  }

  public static HomeworkCommitDetailPresenter newInstance(WorkApi workApi) {  
    return new HomeworkCommitDetailPresenter(workApi);
  }
}
