/*
 * ButterKnife view binding for CancelBookingAdapter's view holder: the constructor finds the
 * reason text and the selector image in the item view and assigns them to the holder. unbind
 * clears both fields and drops the reference to the holder.
 */
package com.garlanix.tg.parent.ui.comment.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class CancelBookingAdapter$CancelBookingViewHolder_ViewBinding implements Unbinder {
  private CancelBookingAdapter.CancelBookingViewHolder target;

  @UiThread
  public CancelBookingAdapter$CancelBookingViewHolder_ViewBinding(
      CancelBookingAdapter.CancelBookingViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name only labels that error.
    target.txtReason = Utils.findRequiredViewAsType(source, R.id.txt_food_type, "field 'txtReason'", TextView.class);
    target.imgSelector = Utils.findRequiredViewAsType(source, R.id.img_selector, "field 'imgSelector'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelBookingAdapter.CancelBookingViewHolder target = this.target;
    // A second unbind call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtReason = null;
    target.imgSelector = null;
  }
}
