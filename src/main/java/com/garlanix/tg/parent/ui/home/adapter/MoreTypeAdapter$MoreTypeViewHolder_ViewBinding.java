/*
 * Butter Knife binding for the more-type grid holder: it finds the image and text views by id in
 * the item layout and stores them on the holder, and unbind nulls those fields and the target, so
 * a second unbind throws IllegalStateException.
 */
package com.garlanix.tg.parent.ui.home.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class MoreTypeAdapter$MoreTypeViewHolder_ViewBinding implements Unbinder {
  private MoreTypeAdapter.MoreTypeViewHolder target;

  @UiThread
  public MoreTypeAdapter$MoreTypeViewHolder_ViewBinding(MoreTypeAdapter.MoreTypeViewHolder target,
      View source) {
    this.target = target;

    target.itemImage = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'itemImage'", ImageView.class);
    target.itemText = Utils.findRequiredViewAsType(source, R.id.txt_item, "field 'itemText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreTypeAdapter.MoreTypeViewHolder target = this.target;
    // A repeated unbind fails fast instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
    target.itemText = null;
  }
}
