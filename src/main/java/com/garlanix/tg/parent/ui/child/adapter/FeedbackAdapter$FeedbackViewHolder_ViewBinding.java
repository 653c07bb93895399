/*
 * Connects a FeedbackAdapter.FeedbackViewHolder to one feedback row: the constructor finds each of
 * the seventeen views under the source view by id and stores it in the holder field of the same
 * role, and unbind sets every one of those fields back to null. Utils.findRequiredViewAsType fails
 * on a missing or wrongly typed view, so the row layout must contain every id listed here. The
 * three LinearLayout fields are the sections that FeedbackAdapter shows or hides by care type.
 */
package com.garlanix.tg.parent.ui.child.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class FeedbackAdapter$FeedbackViewHolder_ViewBinding implements Unbinder {
  private FeedbackAdapter.FeedbackViewHolder target;

  @UiThread
  public FeedbackAdapter$FeedbackViewHolder_ViewBinding(FeedbackAdapter.FeedbackViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in field order, and the first missing id stops the constructor with an
    // exception, leaving the later fields unset.
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtSchoolGradeSex = Utils.findRequiredViewAsType(source, R.id.txt_school_grade_sex, "field 'txtSchoolGradeSex'", TextView.class);
    target.txtCareType = Utils.findRequiredViewAsType(source, R.id.txt_care_type, "field 'txtCareType'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtLunch = Utils.findRequiredViewAsType(source, R.id.txt_lunch, "field 'txtLunch'", TextView.class);
    target.txtNap = Utils.findRequiredViewAsType(source, R.id.txt_nap, "field 'txtNap'", TextView.class);
    // FeedbackAdapter makes layoutNoonFullday visible for care types 1 and 3, layoutOther only for
    // 3, and layoutNight only for 2.
    target.layoutNoonFullday = Utils.findRequiredViewAsType(source, R.id.layout_noon_fullday, "field 'layoutNoonFullday'", LinearLayout.class);
    target.txtMood = Utils.findRequiredViewAsType(source, R.id.txt_mood, "field 'txtMood'", TextView.class);
    target.txtDrinks = Utils.findRequiredViewAsType(source, R.id.txt_drinks, "field 'txtDrinks'", TextView.class);
    target.txtUrines = Utils.findRequiredViewAsType(source, R.id.txt_urines, "field 'txtUrines'", TextView.class);
    target.txtShits = Utils.findRequiredViewAsType(source, R.id.txt_shits, "field 'txtShits'", TextView.class);
    target.layoutOther = Utils.findRequiredViewAsType(source, R.id.layout_other, "field 'layoutOther'", LinearLayout.class);
    target.txtWord = Utils.findRequiredViewAsType(source, R.id.txt_word, "field 'txtWord'", TextView.class);
    target.txtKen = Utils.findRequiredViewAsType(source, R.id.txt_ken, "field 'txtKen'", TextView.class);
    target.layoutNight = Utils.findRequiredViewAsType(source, R.id.layout_night, "field 'layoutNight'", LinearLayout.class);
    target.txtSummary = Utils.findRequiredViewAsType(source, R.id.txt_summary, "field 'txtSummary'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackAdapter.FeedbackViewHolder target = this.target;
    // Bindings can be cleared only once; afterwards target is null, so another unbind call throws
    // and the holder's fields all read null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeader = null;
    target.txtName = null;
    target.txtSchoolGradeSex = null;
    target.txtCareType = null;
    target.txtTime = null;
    target.txtLunch = null;
    target.txtNap = null;
    target.layoutNoonFullday = null;
    target.txtMood = null;
    target.txtDrinks = null;
    target.txtUrines = null;
    target.txtShits = null;
    target.layoutOther = null;
    target.txtWord = null;
    target.txtKen = null;
    target.layoutNight = null;
    target.txtSummary = null;
  }
}
