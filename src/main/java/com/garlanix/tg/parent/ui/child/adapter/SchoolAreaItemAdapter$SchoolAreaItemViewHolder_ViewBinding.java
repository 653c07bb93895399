/*
 * Binds the txtArea field of a SchoolAreaItemAdapter.SchoolAreaItemViewHolder to the required
 * TextView with id txt_area in a row, failing at construction if it is missing or of another type.
 * unbind nulls the field and the stored target, so a second call throws IllegalStateException.
 */
package com.garlanix.tg.parent.ui.child.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class SchoolAreaItemAdapter$SchoolAreaItemViewHolder_ViewBinding implements Unbinder {
  private SchoolAreaItemAdapter.SchoolAreaItemViewHolder target;

  @UiThread
  public SchoolAreaItemAdapter$SchoolAreaItemViewHolder_ViewBinding(
      SchoolAreaItemAdapter.SchoolAreaItemViewHolder target, View source) {
    this.target = target;

    target.txtArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txtArea'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolAreaItemAdapter.SchoolAreaItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtArea = null;
  }
}
