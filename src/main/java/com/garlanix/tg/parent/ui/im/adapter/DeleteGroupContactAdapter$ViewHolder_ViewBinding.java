/*
 * Connects a DeleteGroupContactAdapter.ViewHolder to the views of one row. The constructor looks
 * up the select icon, avatar, name and letter header by id and assigns them to the holder. unbind
 * nulls those fields so the holder no longer refers to that row.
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

public class DeleteGroupContactAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeleteGroupContactAdapter.ViewHolder target;

  @UiThread
  public DeleteGroupContactAdapter$ViewHolder_ViewBinding(
      DeleteGroupContactAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the given class;
    // the field name string is used in that message.
    target.imageSelect = Utils.findRequiredViewAsType(source, R.id.image_select, "field 'imageSelect'", ImageView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'tvLetter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteGroupContactAdapter.ViewHolder target = this.target;
    // The target reference is cleared on the first unbind, so a repeated unbind fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageSelect = null;
    target.imgHeader = null;
    target.tvName = null;
    target.tvLetter = null;
  }
}
