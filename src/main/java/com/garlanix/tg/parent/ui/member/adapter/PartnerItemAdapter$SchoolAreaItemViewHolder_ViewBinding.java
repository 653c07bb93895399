/*
 * Binds and unbinds the one text view of a region list row: the constructor finds txt_area in the
 * row view and stores it on the holder, and unbind clears both the stored holder and that field.
 */
package com.garlanix.tg.parent.ui.member.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class PartnerItemAdapter$SchoolAreaItemViewHolder_ViewBinding implements Unbinder {
  private PartnerItemAdapter.SchoolAreaItemViewHolder target;

  @UiThread
  public PartnerItemAdapter$SchoolAreaItemViewHolder_ViewBinding(
      PartnerItemAdapter.SchoolAreaItemViewHolder target, View source) {
    this.target = target;

    target.txtArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txtArea'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerItemAdapter.SchoolAreaItemViewHolder target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtArea = null;
  }
}
