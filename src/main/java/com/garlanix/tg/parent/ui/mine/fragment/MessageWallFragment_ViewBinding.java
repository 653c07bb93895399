/*
 * Binds MessageWallFragment's toolbar and swipe recycler view with ButterKnife, and wires the
 * floating button to the fragment's no-argument onClick. The button is not stored on the fragment,
 * only in fabView here, so unbind can remove its listener. A second unbind throws.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.recycle.SwipeRecyclerView;

public class MessageWallFragment_ViewBinding implements Unbinder {
  private MessageWallFragment target;

  private View fabView;

  @UiThread
  public MessageWallFragment_ViewBinding(final MessageWallFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSwipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_questions, "field 'mSwipeRecyclerView'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab, "method 'onClick'");
    fabView = view;
    // The clicked view is dropped, since this is the only view wired to the argument-free onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageWallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSwipeRecyclerView = null;

    // Clearing the listener removes the captured fragment reference from the button.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
