/*
 * Dagger factory for AttentionCommentPresenter. get() and newInstance() both build a fresh
 * presenter, so each injection receives its own instance.
 */
package com.garlanix.tg.parent.ui.video.presenter;

import dagger.internal.Factory;

public final class AttentionCommentPresenter_Factory implements Factory<AttentionCommentPresenter> {
  /**
   * One shared factory object is enough because the factory holds no state.
   */
  private static final AttentionCommentPresenter_Factory INSTANCE = new AttentionCommentPresenter_Factory();

  public static AttentionCommentPresenter_Factory create() {
    return INSTANCE;
  }

  public static AttentionCommentPresenter newInstance() {
    return new AttentionCommentPresenter();
  }

  @Override
  public AttentionCommentPresenter get() {
    // A new presenter on every call. Nothing here caches or reuses one.
    return new AttentionCommentPresenter();
  }
}
