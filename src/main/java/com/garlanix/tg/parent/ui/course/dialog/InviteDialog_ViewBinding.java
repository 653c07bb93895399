/*
 * Fills the dialog's phone input and tips text from the source view. It routes cancel, submit and
 * the close image to one onViewClicked method through debouncing listeners, which drop repeated
 * taps in quick succession. unbind clears those fields and the three listeners, and throws if it
 * is called again.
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
 * Binds the views of InviteDialog and routes its clicks (ButterKnife form, kept by hand).
 */
public class InviteDialog_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run. The null check in unbind relies on that.
   */
  private InviteDialog target;

  /**
   * The three click views are held here only so unbind can remove their listeners.
   */
  private View btnCancelView;

  private View btnSubmitView;

  private View imgCloseView;

  @UiThread
  public InviteDialog_ViewBinding(final InviteDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws during construction, before any listener is
    // set.
    target.evPhone = Utils.findRequiredViewAsType(source, R.id.edit_input_phone_number, "field 'evPhone'", EditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    // All three clickable views share onViewClicked, so the handler must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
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
    InviteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing fields means a repeated unbind stops at the check and
    // touches nothing.
    this.target = null;

    target.evPhone = null;
    target.tvTips = null;

    // Removing the listeners drops the references they hold to the dialog.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
