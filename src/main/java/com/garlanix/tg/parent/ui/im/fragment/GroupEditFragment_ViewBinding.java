/*
 * Binds GroupEditFragment's toolbar and group text input from the root view, with no click wiring.
 * unbind nulls the two fields and throws if the binding was already cleared.
 */
package com.garlanix.tg.parent.ui.im.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

/**
 * ButterKnife binding of GroupEditFragment: the constructor looks up the views, and
 * unbind reverses it.
 */
public class GroupEditFragment_ViewBinding implements Unbinder {
  private GroupEditFragment target;

  @UiThread
  public GroupEditFragment_ViewBinding(GroupEditFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming its field, if the id is absent or the view is not of the stated
    // type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.editTextGroup = Utils.findRequiredViewAsType(source, R.id.edit_text_group, "field 'editTextGroup'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail the check above.
    this.target = null;

    target.mToolbar = null;
    target.editTextGroup = null;
  }
}
