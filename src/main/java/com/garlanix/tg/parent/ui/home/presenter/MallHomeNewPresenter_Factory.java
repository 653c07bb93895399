/*
 * Dagger factory for MallHomeNewPresenter, which has no dependencies. create always returns one
 * shared factory, but each get() still builds a new presenter.
 */
package com.garlanix.tg.parent.ui.home.presenter;

import dagger.internal.Factory;

public final class MallHomeNewPresenter_Factory implements Factory<MallHomeNewPresenter> {
  private static final MallHomeNewPresenter_Factory INSTANCE = new MallHomeNewPresenter_Factory();

  @Override
  public MallHomeNewPresenter get() {
    return newInstance();
  }

  public static MallHomeNewPresenter_Factory create() {
    return INSTANCE;
  }

  public static MallHomeNewPresenter newInstance() {
    return new MallHomeNewPresenter();
  }
}
