/*
 * Connects a GroupMemberAdapter.GroupMemberViewHolder to one grid tile. The constructor finds the
 * avatar image and the member-name text by id and stores them in the holder. unbind clears both
 * fields so the tile's views are no longer referenced.
 */
package com.garlanix.tg.parent.ui.im.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class GroupMemberAdapter$GroupMemberViewHolder_ViewBinding implements Unbinder {
  private GroupMemberAdapter.GroupMemberViewHolder target;

  @UiThread
  public GroupMemberAdapter$GroupMemberViewHolder_ViewBinding(
      GroupMemberAdapter.GroupMemberViewHolder target, View source) {
    this.target = target;

    // Throws if img_view or tv_member_name is missing from the tile or has a different type.
    target.imageHeader = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imageHeader'", ImageView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberAdapter.GroupMemberViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageHeader = null;
    target.tvMemberName = null;
  }
}
