/*
 * Butter Knife binding for the relation-popup row holder: it finds the tv_name TextView in the row
 * view and stores it in the holder's tvBank field. findRequiredViewAsType throws if that view is
 * missing or has another type. unbind clears the field, and calling it a second time throws
 * IllegalStateException.
 */
package com.garlanix.tg.parent.ui.mine.component;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class FamilyUserPopupWindow$FamilyUserAdapter$FamilyUserViewHolder_ViewBinding implements Unbinder {
  private FamilyUserPopupWindow.FamilyUserAdapter.FamilyUserViewHolder target;

  @UiThread
  public FamilyUserPopupWindow$FamilyUserAdapter$FamilyUserViewHolder_ViewBinding(
      FamilyUserPopupWindow.FamilyUserAdapter.FamilyUserViewHolder target, View source) {
    this.target = target;

    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvBank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyUserPopupWindow.FamilyUserAdapter.FamilyUserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBank = null;
  }
}
