/*
 * ButterKnife binding for SignFragment. The constructor looks up the toolbar and the
 * swipe_recycler_sign list and writes them into the fragment's fields; unbind clears them. Because
 * target is nulled on the first unbind, any second call throws.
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
 * Binds the views of SignFragment's layout to its fields and click handlers, and clears them in unbind.
 */
public class SignFragment_ViewBinding implements Unbinder {
  private SignFragment target;

  @UiThread
  public SignFragment_ViewBinding(final SignFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Throws if the view is missing or has the wrong type, naming mSwipeRecyclerSign in the error
    // message.
    target.mSwipeRecyclerSign = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_sign, "field 'mSwipeRecyclerSign'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignFragment target = this.target;
    // Fails on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mSwipeRecyclerSign = null;
  }
}
