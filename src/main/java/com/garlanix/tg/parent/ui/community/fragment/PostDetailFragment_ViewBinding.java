/*
 * Binds PostDetailFragment's annotated view fields and click handler to views under a root view
 * using ButterKnife helpers, and reverses this in unbind. The constructor looks up each required
 * view by id and assigns it to the fragment, then routes four clickable containers to
 * onViewClicked through debouncing listeners. Those four containers are kept in fields only so
 * unbind can detach their listeners.
 */
package com.garlanix.tg.parent.ui.community.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class PostDetailFragment_ViewBinding implements Unbinder {
  private PostDetailFragment target;

  private View llPostCommentView;

  private View flPostCollectionView;

  private View flPostLikeView;

  private View flPostShareView;

  @UiThread
  public PostDetailFragment_ViewBinding(final PostDetailFragment target, View source) {
    this.target = target;

    target.tvPostCommonCount = Utils.findRequiredViewAsType(source, R.id.tv_post_common_count, "field 'tvPostCommonCount'", TextView.class);
    target.ivPostCollection = Utils.findRequiredViewAsType(source, R.id.iv_post_collection, "field 'ivPostCollection'", ImageView.class);
    target.ivPostLike = Utils.findRequiredViewAsType(source, R.id.iv_post_like, "field 'ivPostLike'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tv_countView = Utils.findRequiredViewAsType(source, R.id.tv_countView, "field 'tv_countView'", TextView.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    target.tv_praise_count = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tv_praise_count'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_post_comment, "method 'onViewClicked'");
    llPostCommentView = view;
    // A debouncing listener ignores a click that arrives before the previous one has been handled,
    // so a quick double tap does not send two collection or like requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_post_collection, "method 'onViewClicked'");
    flPostCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_post_like, "method 'onViewClicked'");
    flPostLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_post_share, "method 'onViewClicked'");
    flPostShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPostCommonCount = null;
    target.ivPostCollection = null;
    target.ivPostLike = null;
    target.mToolbar = null;
    target.tv_countView = null;
    target.tv_commit = null;
    target.tv_praise_count = null;

    llPostCommentView.setOnClickListener(null);
    llPostCommentView = null;
    flPostCollectionView.setOnClickListener(null);
    flPostCollectionView = null;
    flPostLikeView.setOnClickListener(null);
    flPostLikeView = null;
    flPostShareView.setOnClickListener(null);
    flPostShareView = null;
  }
}
