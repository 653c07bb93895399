/*
 * Fills the dialog's content text and acknowledge-button fields from its layout when constructed,
 * and nulls them in unbind so the dialog no longer holds those views.
 */
package com.garlanix.tg.parent.ui.course_in_progress.widget;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garlanix.tg.parent.R;

/**
 * Binds the views of OrderFailDialog and routes its clicks (ButterKnife form, kept by hand).
 */
public class OrderFailDialog_ViewBinding implements Unbinder {
  private OrderFailDialog target;

  @UiThread
  public OrderFailDialog_ViewBinding(final OrderFailDialog target, View source) {
    this.target = target;

    View view;
    // Throws at once, naming the quoted field, when the layout lacks this id or its view isn't a
    // TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvIKnow = Utils.findRequiredViewAsType(source, R.id.tv_i_know, "field 'tvIKnow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFailDialog target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvIKnow = null;
  }
}
