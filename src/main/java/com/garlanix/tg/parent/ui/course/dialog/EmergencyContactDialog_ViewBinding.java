/*
 * Looks up the dialog's tips text and its name and phone inputs in the source view and stores them
 * in the dialog's fields. It then wires the submit and cancel buttons to the dialog's single
 * onViewClicked handler through debouncing listeners. unbind undoes both steps and can run only
 * once.
 */
package com.garlanix.tg.parent.ui.course.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garlanix.tg.parent.R;

/**
 * Binds the views of EmergencyContactDialog and routes its clicks (ButterKnife form, kept by hand).
 */
public class EmergencyContactDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private EmergencyContactDialog target;

  /**
   * Kept only so unbind can detach the listener, because the dialog has no field for this button.
   */
  private View btnContactSubmitView;

  private View btnCancelView;

  @UiThread
  public EmergencyContactDialog_ViewBinding(final EmergencyContactDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, so
    // the layout must hold all three views.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.evName = Utils.findRequiredViewAsType(source, R.id.edit_input_name, "field 'evName'", EditText.class);
    target.evPhone = Utils.findRequiredViewAsType(source, R.id.edit_input_phone_number, "field 'evPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_contact_submit, "method 'onViewClicked'");
    btnContactSubmitView = view;
    // Both buttons call the same onViewClicked, which has to tell them apart by the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergencyContactDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the rest makes any later call fail the check above.
    this.target = null;

    target.tvTips = null;
    target.evName = null;
    target.evPhone = null;

    // Each anonymous listener captures the dialog, so removing them releases it from the button
    // views.
    btnContactSubmitView.setOnClickListener(null);
    btnContactSubmitView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
