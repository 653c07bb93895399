/*
 * Binds GroupCreateFragment's toolbar and group-name input, and routes the debounced click of the
 * next button to target.onViewClicked with the view. unbind clears both fields and removes the
 * listener, and it throws if called again.
 */
package com.garlanix.tg.parent.ui.im.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

/**
 * ButterKnife binding of GroupCreateFragment: the constructor looks up the views and wires the clicks, and
 * unbind reverses it.
 */
public class GroupCreateFragment_ViewBinding implements Unbinder {
  private GroupCreateFragment target;

  /**
   * Reference kept only to detach the listener in unbind.
   */
  private View btnNextView;

  @UiThread
  public GroupCreateFragment_ViewBinding(final GroupCreateFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Throws, naming editGroupName, if the id is missing or is not an EditText.
    target.editGroupName = Utils.findRequiredViewAsType(source, R.id.edit_group_name, "field 'editGroupName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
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
    GroupCreateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.editGroupName = null;

    // The anonymous listener captures target, so detaching it keeps the button from holding the
    // fragment.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
