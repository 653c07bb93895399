/*
 * ButterKnife binding for FeedbackFragment. The constructor finds the toolbar and the swipe
 * recycler view in the root and stores them in the fragment's fields; unbind sets both back to
 * null. It must be unbound exactly once, because a second call throws.
 */
package com.garlanix.tg.parent.ui.child.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.recycle.SwipeRecyclerView;

/**
 * Binds the views of FeedbackFragment's layout to its fields and click handlers, and clears them in unbind.
 */
public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  @UiThread
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Throws if swipe_recycler_view is missing or isn't a SwipeRecyclerView.
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_view, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackFragment target = this.target;
    // Fails on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.swipeRecyclerView = null;
  }
}
