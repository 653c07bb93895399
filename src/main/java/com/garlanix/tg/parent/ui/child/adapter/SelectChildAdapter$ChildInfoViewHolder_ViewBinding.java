/*
 * Binds the childName, idCard and schoolName fields of a SelectChildAdapter.ChildInfoViewHolder to
 * required TextViews found by id in a row, and clears them on unbind. Each lookup fails, naming
 * the quoted field, if the id is missing or is not a TextView. unbind works only once, since the
 * target is nulled first and a repeat call throws.
 */
package com.garlanix.tg.parent.ui.child.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class SelectChildAdapter$ChildInfoViewHolder_ViewBinding implements Unbinder {
  private SelectChildAdapter.ChildInfoViewHolder target;

  @UiThread
  public SelectChildAdapter$ChildInfoViewHolder_ViewBinding(
      SelectChildAdapter.ChildInfoViewHolder target, View source) {
    this.target = target;

    target.childName = Utils.findRequiredViewAsType(source, R.id.txt_child_name, "field 'childName'", TextView.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.txt_id_card, "field 'idCard'", TextView.class);
    target.schoolName = Utils.findRequiredViewAsType(source, R.id.txt_school_name, "field 'schoolName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectChildAdapter.ChildInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childName = null;
    target.idCard = null;
    target.schoolName = null;
  }
}
