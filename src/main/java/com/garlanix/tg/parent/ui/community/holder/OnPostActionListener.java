/*
 * Callback for follow and praise requests, and their cancellations, keyed by user id or post id,
 * plus post deletion by post id.
 */
package com.garlanix.tg.parent.ui.community.holder;

public interface OnPostActionListener {

  void follow(String userId);

  void cancelFollow(String userId);

  void addPraise(String postId);

  void cancelPraise(String postId);

  /**
   * 删除
   */
  void deletePost(String postId);
}
