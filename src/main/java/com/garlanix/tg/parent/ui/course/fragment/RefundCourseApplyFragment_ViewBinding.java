/*
 * Binds the apply screen in two layers. The parent binding runs first, then this class fills the
 * amount, leave date and reason fields and routes four clickable views to the fragment's onClick.
 * unbind clears this layer's fields and listeners before handing over to the parent's unbind. Any
 * new field needs both a lookup in the constructor and a null-out in unbind.
 */
package com.garlanix.tg.parent.ui.course.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garlanix.tg.parent.R;

/**
 * Binds the views of RefundCourseApplyFragment and routes its clicks (ButterKnife form, kept by hand).
 */
public class RefundCourseApplyFragment_ViewBinding extends RefundCourseFragment_ViewBinding {
  /**
   * A separate reference typed as this fragment, so the fields declared on it can be reached here.
   */
  private RefundCourseApplyFragment target;

  private View btnRefundView;

  private View llLeaveDateView;

  private View imgCallphoneView;

  private View imgMessageView;

  @UiThread
  public RefundCourseApplyFragment_ViewBinding(final RefundCourseApplyFragment target, View source) {
    // Runs first so the parent's views are bound before this class looks up its own.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type.
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amountTv'", TextView.class);
    target.leaveDateTv = Utils.findRequiredViewAsType(source, R.id.tv_leave_date, "field 'leaveDateTv'", TextView.class);
    target.reasonEt = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'reasonEt'", EditText.class);
    // Refund, the leave-date row, call and message all go to one onClick, which must branch on the
    // view's id.
    view = Utils.findRequiredView(source, R.id.btn_refund, "method 'onClick'");
    btnRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_leave_date, "method 'onClick'");
    llLeaveDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_callphone, "method 'onClick'");
    imgCallphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_message, "method 'onClick'");
    imgMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundCourseApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so a repeated unbind fails the check above, before it reaches the
    // parent.
    this.target = null;

    target.amountTv = null;
    target.leaveDateTv = null;
    target.reasonEt = null;

    // Removing each listener releases the fragment that the anonymous listener captured.
    btnRefundView.setOnClickListener(null);
    btnRefundView = null;
    llLeaveDateView.setOnClickListener(null);
    llLeaveDateView = null;
    imgCallphoneView.setOnClickListener(null);
    imgCallphoneView = null;
    imgMessageView.setOnClickListener(null);
    imgMessageView = null;

    // Called last, so the parent's bindings are released only after this class's own.
    super.unbind();
  }
}
