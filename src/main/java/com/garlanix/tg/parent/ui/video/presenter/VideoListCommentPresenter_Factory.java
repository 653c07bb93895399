/*
 * Dagger factory for VideoListCommentPresenter. Both get() and newInstance() build a new presenter
 * with its no-argument constructor, so no instance is shared between injections.
 */
package com.garlanix.tg.parent.ui.video.presenter;

import dagger.internal.Factory;

public final class VideoListCommentPresenter_Factory implements Factory<VideoListCommentPresenter> {
  /**
   * The factory has no fields beyond this one, so a single shared instance is returned by
   * create().
   */
  private static final VideoListCommentPresenter_Factory INSTANCE = new VideoListCommentPresenter_Factory();

  public static VideoListCommentPresenter_Factory create() {
    return INSTANCE;
  }

  public static VideoListCommentPresenter newInstance() {
    return new VideoListCommentPresenter();
  }

  @Override
  public VideoListCommentPresenter get() {
    // Builds a fresh presenter each time instead of caching one.
    return new VideoListCommentPresenter();
  }
}
