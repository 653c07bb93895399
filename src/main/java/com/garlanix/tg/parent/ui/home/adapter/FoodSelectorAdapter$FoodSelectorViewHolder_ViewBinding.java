/*
 * Butter Knife binding for the food selector row holder: the constructor finds the food-type
 * TextView and selector ImageView in the inflated row and assigns them to the holder's fields, and
 * unbind clears them again.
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

public class FoodSelectorAdapter$FoodSelectorViewHolder_ViewBinding implements Unbinder {
  private FoodSelectorAdapter.FoodSelectorViewHolder target;

  @UiThread
  public FoodSelectorAdapter$FoodSelectorViewHolder_ViewBinding(
      FoodSelectorAdapter.FoodSelectorViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of the wrong type, and the quoted
    // field name goes into the error message.
    target.txtFood = Utils.findRequiredViewAsType(source, R.id.txt_food_type, "field 'txtFood'", TextView.class);
    target.imgSelector = Utils.findRequiredViewAsType(source, R.id.img_selector, "field 'imgSelector'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodSelectorAdapter.FoodSelectorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFood = null;
    target.imgSelector = null;
  }
}
