/*
 * Wires `VideoSelectFragment`'s views for `ButterKnife.bind`. The constructor looks up required
 * views, stores four of them on the fragment, and routes clicks on four ids to `onViewClicked`.
 * `unbind` later nulls those fields and detaches the listeners in one pass. It keeps the clicked
 * views so their listeners can be removed without another lookup.
 */
package com.garlanix.tg.parent.common.video.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class VideoSelectFragment_ViewBinding implements Unbinder {
  private VideoSelectFragment target;

  private View sendView;

  private View albumView;

  private View backView;

  private View previewView;

  @UiThread
  public VideoSelectFragment_ViewBinding(final VideoSelectFragment target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` fails with the given description when the id is missing from the layout,
    // so layout changes must keep all four ids.
    view = Utils.findRequiredView(source, R.id.title_bar_common_right_text, "field 'mSend' and method 'onViewClicked'");
    target.mSend = Utils.castView(view, R.id.title_bar_common_right_text, "field 'mSend'", TextView.class);
    sendView = view;
    // `DebouncingOnClickListener` filters rapid repeat taps before forwarding the view to
    // `onViewClicked`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_common_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_video_album, "field 'mVideoAlbum' and method 'onViewClicked'");
    target.mVideoAlbum = Utils.castView(view, R.id.select_video_album, "field 'mVideoAlbum'", TextView.class);
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and preview views get only a click listener, not a field on the fragment.
    view = Utils.findRequiredView(source, R.id.title_bar_common_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.preview, "method 'onViewClicked'");
    previewView = view;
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
    VideoSelectFragment target = this.target;
    // A second call throws because `target` was set to null on the first, so `unbind` may run only
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's bound fields are cleared so they no longer point at views after
    // `onDestroyView`.
    target.mSend = null;
    target.mRecyclerView = null;
    target.mTitle = null;
    target.mVideoAlbum = null;

    // Listeners are removed before the references are dropped, so old views no longer call back
    // into the fragment.
    sendView.setOnClickListener(null);
    sendView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    backView.setOnClickListener(null);
    backView = null;
    previewView.setOnClickListener(null);
    previewView = null;
  }
}
