/*
 * Sets InteractMsgFragment's presenter. create and the constructor only keep the Provider; each
 * injectMembers call takes one InteractMsgPresenter from it and passes it to
 * StoreMVPFragment_MembersInjector.injectMPresenter, the same helper the fan and follow injector
 * uses.
 */
package com.garlanix.tg.parent.ui.community.fragment;

import com.garlanix.tg.parent.ui.community.presenter.InteractMsgPresenter;
import com.garlanix.tg.parent.ui.store.fragment.StoreMVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InteractMsgFragment_MembersInjector implements MembersInjector<InteractMsgFragment> {
  private final Provider<InteractMsgPresenter> mPresenterProvider;

  public InteractMsgFragment_MembersInjector(Provider<InteractMsgPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InteractMsgFragment> create(
      Provider<InteractMsgPresenter> mPresenterProvider) {
    return new InteractMsgFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InteractMsgFragment instance) {
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
