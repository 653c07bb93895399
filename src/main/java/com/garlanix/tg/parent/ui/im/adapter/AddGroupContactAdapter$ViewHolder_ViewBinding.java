/*
 * Connects an AddGroupContactAdapter.ViewHolder to one row's views. The constructor finds the
 * select icon, avatar, name and letter header by id and stores them in the holder. unbind drops
 * them again so the holder stops referring to the row.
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

public class AddGroupContactAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddGroupContactAdapter.ViewHolder target;

  @UiThread
  public AddGroupContactAdapter$ViewHolder_ViewBinding(AddGroupContactAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type; the quoted field name is used in that error.
    target.imageSelect = Utils.findRequiredViewAsType(source, R.id.image_select, "field 'imageSelect'", ImageView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'tvLetter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGroupContactAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageSelect = null;
    target.imgHeader = null;
    target.tvName = null;
    target.tvLetter = null;
  }
}
