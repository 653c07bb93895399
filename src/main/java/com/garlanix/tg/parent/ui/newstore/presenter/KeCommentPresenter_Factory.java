/*
 * Dagger factory for KeCommentPresenter, which takes no arguments. create() returns one shared
 * INSTANCE, while each get() still builds a new presenter.
 */
package com.garlanix.tg.parent.ui.newstore.presenter;

import dagger.internal.Factory;

public final class KeCommentPresenter_Factory implements Factory<KeCommentPresenter> {
  private static final KeCommentPresenter_Factory INSTANCE = new KeCommentPresenter_Factory();

  @Override
  public KeCommentPresenter get() {
    return newInstance();
  }

  public static KeCommentPresenter_Factory create() {
    return INSTANCE;
  }

  public static KeCommentPresenter newInstance() {
    return new KeCommentPresenter();
  }
}
